package valvadex.ai_dkrets23.modernproverbs;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int childrens=0x7f020000;
        public static final int cross=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int left=0x7f020003;
        public static final int picturesfive=0x7f020004;
        public static final int picturesfour=0x7f020005;
        public static final int picturesone=0x7f020006;
        public static final int picturestwo=0x7f020007;
        public static final int right=0x7f020008;
        public static final int small=0x7f020009;
        public static final int splash=0x7f02000a;
        public static final int title=0x7f02000b;
        public static final int wedding=0x7f02000c;
        public static final int winmenu=0x7f02000d;
    }
    public static final class id {
        public static final int aboutbutton=0x7f060011;
        public static final int adView=0x7f06000a;
        public static final int adView2=0x7f060006;
        public static final int clock1=0x7f060008;
        public static final int exit=0x7f060012;
        public static final int game=0x7f060007;
        public static final int games_view=0x7f060005;
        public static final int imageView1=0x7f060000;
        public static final int imageView2=0x7f060004;
        public static final int linearLayout1=0x7f060010;
        public static final int main_view=0x7f060009;
        public static final int mainmenu2=0x7f060001;
        public static final int picturesbutton=0x7f06000f;
        public static final int proverbsbutton=0x7f06000d;
        public static final int scroll_view=0x7f060002;
        public static final int textView1=0x7f060003;
        public static final int textView2=0x7f06000c;
        public static final int textView3=0x7f06000e;
        public static final int textview=0x7f06000b;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int games=0x7f030001;
        public static final int main=0x7f030002;
        public static final int menu=0x7f030003;
        public static final int splash=0x7f030004;
    }
    public static final class raw {
        public static final int bird=0x7f040000;
        public static final int bite=0x7f040001;
        public static final int boil=0x7f040002;
        public static final int cards=0x7f040003;
        public static final int coins=0x7f040004;
        public static final int creek=0x7f040005;
        public static final int ding=0x7f040006;
        public static final int falling=0x7f040007;
        public static final int flush=0x7f040008;
        public static final int flute=0x7f040009;
        public static final int fool=0x7f04000a;
        public static final int grunt=0x7f04000b;
        public static final int hen=0x7f04000c;
        public static final int kitchen=0x7f04000d;
        public static final int pigs=0x7f04000e;
        public static final int splashsound=0x7f04000f;
        public static final int thud=0x7f040010;
        public static final int ugly=0x7f040011;
        public static final int uh=0x7f040012;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}

/*
 * Runs a timed find-the-object game over a full-screen picture, where taps must hit a fixed
 * sequence of regions. Each found region plays a sound if its id is nonzero, shows the next
 * proverb to find and passes a chain of boolean step flags on to the next step. The first tap
 * starts a background thread that posts one message per second to a Handler, which turns the
 * shared static seconds and minutes into the clock text. Finding the last region stops the count,
 * shows the elapsed time and a menu picture, and a later tap in its middle opens the menu
 * activity.
 */
package valvadex.ai_dkrets23.modernproverbs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class ModernActivity extends Activity implements OnTouchListener
{
	/**
	 * Picture shown after the win. While win is true, its middle band (0.3-0.7 wide, 0.45-0.55
	 * high) acts as the button back to the menu.
	 */
	Bitmap winmenu;
	/**
	 * Picture swapped in when the ready16 region is found. Later regions are still fractions of
	 * the view's size, not of the bitmap's.
	 */
	Bitmap right;
	/**
	 * Plays every sample in this screen and is released in onDestroy.
	 */
	SoundPool sp;
	/**
	 * Sample ids returned by SoundPool.load. The touch code plays a sample only when its id is
	 * nonzero.
	 */
	int ding,bite,kitchen,hen,falling,flush,cards,fool,pigs,thud,ugly,
	bird,grunt,uh,coins,creek,flute,boil;
	TextView clock1,proverb;
	/**
	 * Static, so the values outlive one instance, which is why onCreate zeroes them. The timer
	 * thread increments seconds, and the Handler on the UI thread reads it and takes 60 off it.
	 */
	static int seconds,minutes;
	private AdView adView;
	/**
	 * Built in onCreate but started only by the first tap. Setting this field to null only drops
	 * the reference; the thread keeps looping until isRunning is false.
	 */
	Thread timer;
	/**
	 * One flag per step of the tap sequence. ready1 starts true, and each found region clears its
	 * own flag and sets the next one, so at most one flag is true and it names the region now
	 * sought.
	 */
	boolean ready1=true, ready2, ready3, ready4, ready5, ready6, ready7, ready8, ready9, ready10, ready11, ready12,
	 ready13, ready14, ready15, ready16=false, ready17, ready18, ready19, ready20, ready21, ready22, ready23, 
	 ready24, ready25, ready26, ready27, ready28,ready29,ready30=false,ready31,ready32,ready33,ready34,ready35,ready36,
	 ready37, ready38, ready39,ready40=false, ready41, ready42, ready43,ready44=false;
	/**
	 * timercount records that the first tap has started the thread, since a Thread can be started
	 * only once. The loop in run() tests isRunning, win enables the menu tap, and won makes the
	 * Handler show 0:00.
	 */
	boolean timerstop=false, timercount=false, isRunning=true, win=false, timernull = false,runningCleared=false,won=false;
	Bitmap middle; 
	@Override
   
    public void onCreate(Bundle savedInstanceState) 
    {
         super.onCreate(savedInstanceState);
         // Window features must be requested before setContentView, so this has to come before the
         // layout is set.
         this.requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
      		   WindowManager.LayoutParams.FLAG_FULLSCREEN);
         setContentView(R.layout.main);
         adView = (AdView) this.findViewById(R.id.adView);
      
        adView.loadAd(new AdRequest());
         
        
        right=BitmapFactory.decodeResource(getResources(), R.drawable.right);
        winmenu=BitmapFactory.decodeResource(getResources(), R.drawable.winmenu);
        proverb = (TextView)findViewById(R.id.textview);
        clock1 = (TextView)findViewById(R.id.clock1);
        // Allows up to 17 streams at once on the music stream. Samples load asynchronously, so a
        // play call made right after start may be silent.
        sp = new SoundPool(17, AudioManager.STREAM_MUSIC, 0);
        ding=sp.load(this, R.raw.ding, 1);    
        bite=sp.load(this, R.raw.bite, 1);
        kitchen=sp.load(this, R.raw.kitchen, 1);
        hen=sp.load(this, R.raw.hen, 1);
        falling=sp.load(this, R.raw.falling, 1);
        flush=sp.load(this, R.raw.flush, 1);
        cards=sp.load(this, R.raw.cards, 1);
        fool=sp.load(this, R.raw.fool, 1);
        pigs=sp.load(this, R.raw.pigs, 1);
        thud=sp.load(this, R.raw.thud, 1);
        ugly=sp.load(this, R.raw.ugly, 1);
        bird=sp.load(this, R.raw.bird, 1);
        grunt=sp.load(this, R.raw.grunt, 1);
        uh=sp.load(this, R.raw.uh, 1);
        coins=sp.load(this, R.raw.coins, 1);
        creek=sp.load(this, R.raw.creek, 1);
        flute=sp.load(this, R.raw.flute, 1);
        boil=sp.load(this, R.raw.boil, 1);
        // Needed because the static counters keep the time of an earlier game in the same process.
        seconds=0; minutes=0;
         
		// The same ImageView serves as the game board, the "right" picture and the win menu; only
		// the bitmap changes.
		this.findViewById(R.id.imageView1).setOnTouchListener(this);
		((ImageView)this.findViewById(R.id.imageView1)).setScaleType(ScaleType.CENTER_INSIDE);
		((ImageView)this.findViewById(R.id.imageView1)).setAdjustViewBounds(true);
		// counts seconds in the background and updates the clock on the UI thread
		 timer = new Thread() 
           {
           	// The Thread's field initializer runs during onCreate on the UI thread, so this
           	// no-argument Handler binds to that thread's Looper and handleMessage may touch the
           	// views.
           	public Handler handler = new Handler() 
           	{			
           	@Override			
           	public void handleMessage(Message msg){				
           		super.handleMessage(msg);		
   				// The minute rollover happens here on the UI thread, not in run(). seconds can
   				// briefly reach 60, or more when this thread is late, before it is reset.
   				if (seconds>=60){
					seconds-=60;
					minutes++;
					}
				    // Pads seconds to two digits. For example, minutes 2 and seconds 5 give
				    // "2:05", and seconds 12 gives "2:12".
				    if(seconds<10)clock1.setText(Integer.toString(minutes)+":0"+Integer.toString(seconds));
				    
               else clock1.setText(Integer.toString(minutes)+":"+Integer.toString(seconds));
               // Messages can still arrive after the win, and this line overwrites their text
               // every time.
               if(won==true)clock1.setText("0:00");
   				
   			}
           	};
           	@Override
           public void run()
           {
           	 
           	    while (isRunning)
           	    {
           	        try 
           	        {
           	            // One tick is about one second; the loop does not correct for drift.
           	            sleep(1000);
           	        }catch(InterruptedException e){e.printStackTrace();
               }           	     
           	        finally 
           	        {
           	        	// Sits in finally so a tick is counted even when sleep is interrupted.
           	        	seconds++;
           	        	
       				Message msg= Message.obtain();			
       				// Carries the count, but handleMessage reads the shared field instead of arg1.
       				msg.arg1= seconds;			
       				// The delay equals the seconds count in milliseconds. At 90 seconds the
       				// message waits 90 ms, which is small next to the 1000 ms tick.
       				handler.sendMessageDelayed(msg,  seconds);
           	        }
           	    } 
           	    // Reached once the loop has ended; clears the activity's reference to this thread.
           	    if (isRunning == false)timer = null;
           	
           }
           }; 
           
             
    }
     
    protected void onPause()
      {         
        super.onPause();
        // Before the first tap the thread is kept, for onTouch to start.
        if(timercount) timer = null;
      }
    protected void onStop()
    {         
        super.onStop();
        // Leaving the screen ends the game. onStop finishes the activity, so a return starts a
        // fresh instance with the clock at 0:00.
        timer = null;
        finish();
      }
    protected void onDestroy()
      {
        super.onDestroy();
      	// Stops the counting loop unless the win already did so.
      	if(runningCleared==false)
        isRunning = false;
      	if(timernull==false)
      	{
      	
      	timer = null;
      	}

          adView = null;
          // After release the pool cannot play, so this must come after every use of sp.
          sp.release();
	      finish();
        
      }
     
    /**
     * Called for every action of each touch, and the checks do not look at the action type. It
     * returns false so the event is not consumed.
     */
    public boolean onTouch(View v,MotionEvent event){
    	// The first touch of any kind starts the clock, even one outside every region.
    	if (timercount==false){ 
			timercount=true;
			timer.start();
	}
    	// Coordinates are relative to the view, matching the fractions of getWidth and getHeight
    	// below.
    	float x = event.getX(),  y = event.getY();
    	// The listener is registered only on imageView1, an ImageView, so the cast matches.
    	ImageView iv = (ImageView)v;
    	// Each tap checks every step in turn, mostly with plain ifs, so once a step's flag
    	// moves to the next, that next region is tested in the same call. Where two regions
    	// overlap, the second is an else-if, so one tap finds one step. For example, step 3's
    	// region (0.73-0.9 wide, 0.55-0.7 high) overlaps step 4's (0.8-0.95, 0.52-0.63). Regions
    	// are fractions of the view's size with strict bounds; on a 480 px wide view, 0.85-0.99
    	// means x above 408 and below 475.2.
    	if(x>v.getWidth()*0.85 && x<v.getWidth()*0.99 && y>v.getHeight()*0.05 && y<v.getHeight()*0.15 && ready1){
    		if(kitchen!=0) sp.play(kitchen, 1, 1, 0, 0, 1);
	    	   proverb.setText("Find: A fool and his money are quickly parted ");
	    	   ready2 = true;
	    	   ready1 = false;	    	   
    	}
    	if (x>v.getWidth()*0.1 && x<v.getWidth()*0.25 && y>v.getHeight()*0.27 && y<v.getHeight()*0.45 && ready2){
    		   ready3 = true;
    		   ready2 = false;
    		   if(coins!=0)sp.play(coins, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: Don't carry all your eggs in one basket");
    	}
    	if (x>v.getWidth()*0.73 && x<v.getWidth()*0.9 && y>v.getHeight()*0.55 && y<v.getHeight()*0.7 && ready3){
    		   ready4 = true;
    		   ready3 = false;
    		   if(hen!=0)sp.play(hen, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: It doesn't hold a candle to it");	   
    	}
    	else if (x>v.getWidth()*0.8 && x<v.getWidth()*0.95 && y>v.getHeight()*0.52 && y<v.getHeight()*0.63 && ready4){
    		   ready5 = true;
    		   ready4 = false;
    		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: The cat's out of the bag");
    	}
    	if (x>v.getWidth()*0.34 && x<v.getWidth()*0.55 && y>v.getHeight()*0.64 && y<v.getHeight()*0.76 && ready5){
    		   ready6 = true;
    		   ready5 = false;
    		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: All that glitters in not gold");
    	}
    	if (x>v.getWidth()*0.82 && x<v.getWidth()*0.93 && y>v.getHeight()*0.26 && y<v.getHeight()*0.34 && ready6){
    		   ready7 = true;
    		   ready6 = false;
    		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: Behind every great man is a great woman");
    	}
    	if (x>v.getWidth()*0.82 && x<v.getWidth()*0.99 && y>v.getHeight()*0.65 && y<v.getHeight()*0.85 && ready7){
    		   ready8 = true;
    		   ready7 = false;
    		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: If the shoe fits, wear it ");
    	}
    	if (x>v.getWidth()*0.23 && x<v.getWidth()*0.4 && y>v.getHeight()*0.8 && y<v.getHeight()*0.95 && ready8){
    		   ready9 = true;
    		   ready8 = false;
    		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: Shooting the moon");
    	}
    	if (x>v.getWidth()*0.86 && x<v.getWidth()*0.99 && y>v.getHeight()*0.54 && y<v.getHeight()*0.67 && ready9){
    		   ready10 = true;
    		   ready9 = false;
    		   if(thud!=0)sp.play(thud, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: A face only a mother could love");
    	}
    	if (x>v.getWidth()*0.02 && x<v.getWidth()*0.25 && y>v.getHeight()*0.82 && y<v.getHeight()*0.97 && ready10){
    		   ready11 = true;
    		   ready10 = false;
    		   if(ugly!=0)sp.play(ugly, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: If you can't stand the heat, get out of the kitchen");
    	}
    	if(x>v.getWidth()*0.1 && x<v.getWidth()*0.3 && y>v.getHeight()*0.55 && y<v.getHeight()*0.75 && ready11){
    		   ready12 = true;
    		   ready11 = false;
    		   if(kitchen!=0)sp.play(kitchen, 1, 1, 0, 0, 1);
    		   proverb.setText("Find: One shears sheep, the other shears pigs");
    	}
    	if(x>v.getWidth()*0.55 && x<v.getWidth()*0.85 && y>v.getHeight()*0.78 && y<v.getHeight()*0.91 && ready12){
 		   ready13 = true;
 		   ready12 = false;
 		   if(pigs!=0)sp.play(pigs, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Cutting corners");
    	}
    	if(x>v.getWidth()*0.3 && x<v.getWidth()*0.5 && y>v.getHeight()*0.76 && y<v.getHeight()*0.9 && ready13){
 		   ready14 = true;
 		   ready13 = false;
 		   if(thud!=0)sp.play(thud, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Having an ace up the sleeve");
    	}
    	if(x>v.getWidth()*0.2 && x<v.getWidth()*0.32 && y>v.getHeight()*0.3 && y<v.getHeight()*0.4 && ready14){
 		   ready15 = true;
 		   ready14 = false;
 		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Armed to the teeth");
    	}
    	if(x>v.getWidth()*0.42 && x<v.getWidth()*0.59 && y>v.getHeight()*0.63 && y<v.getHeight()*0.75 && ready15){
 		   ready16 = true;
 		   ready15 = false;
 		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Burning a candle at both ends");
    	}
    	if(x>v.getWidth()*0.8 && x<v.getWidth()*0.9 && y>v.getHeight()*0.51 && y<v.getHeight()*0.62 && ready16){
 		   ready17 = true;
 		   ready16 = false;
 		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Pie in the sky");   
 		   // The board bitmap changes here, and the remaining regions are measured over the new
 		   // picture.
 		   iv.setImageBitmap(right);
    	}
    	if(x>v.getWidth()*0.68 && x<v.getWidth()*0.9 && y>v.getHeight()*0.005 && y<v.getHeight()*0.06 && ready17){
 		   ready18 = true;
 		   ready17 = false;
 		   if(bite!=0)sp.play(bite, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: A bird in hand is worth two in the bush");
    	}
    	if(x>v.getWidth()*0.6 && x<v.getWidth()*0.8 && y>v.getHeight()*0.23 && y<v.getHeight()*0.35 && ready18){
 		   ready19 = true;
 		   ready18 = false;
 		   if(bird!=0)sp.play(bird, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: No use crying over spilt milk");
    	}
    	if(x>v.getWidth()*0.53 && x<v.getWidth()*0.7 && y>v.getHeight()*0.85 && y<v.getHeight()*0.98 && ready19){
 		   ready20 = true;
 		   ready19 = false;
 		   if(uh!=0)sp.play(uh, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Which came first, chicken or egg? ");	    
    	}
    	if(x>v.getWidth()*0.75 && x<v.getWidth()*0.97 && y>v.getHeight()*0.56 && y<v.getHeight()*0.67 && ready20){
    		ready21 = true;
    		ready20 = false;
    		if(hen!=0)sp.play (hen, 1, 1, 0, 0, 1);
    		proverb.setText("Find: He's got the whole world in his hand");
    	}
    	if(x>v.getWidth()*0.35 && x<v.getWidth()*0.55 && y>v.getHeight()*0.75 && y<v.getHeight()*0.88 && ready21){
 		   ready22 = true;
 		   ready21 = false;
 		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Don't cast your pearls before swine");
    		
    	}
    	if(x>v.getWidth()*0.11 && x<v.getWidth()*0.35 && y>v.getHeight()*0.65 && y<v.getHeight()*0.89 && ready22){
 		   ready23 = true;
 		   ready22 = false;
 		   if(pigs!=0)sp.play(pigs, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Up the creek without a paddle");
    	}
    	if(x>v.getWidth()*0.55 && x<v.getWidth()*0.71 && y>v.getHeight()*0.38 && y<v.getHeight()*0.48 && ready23){
 		   ready24 = true;
 		   ready23 = false;
 		   if(creek!=0)sp.play(creek, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Like watching grass grow");
    	}
    	if(x>v.getWidth()*0.7 && x<v.getWidth()*0.95 && y>v.getHeight()*0.2 && y<v.getHeight()*0.32 && ready24){
 		   ready25 = true;
 		   ready24 = false;
 		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Don't air your dirty laundry in public");
    	}
    	if(x>v.getWidth()*0.01 && x<v.getWidth()*0.2 && y>v.getHeight()*0.01 && y<v.getHeight()*0.15 && ready25){
 		   ready26 = true;
 		   ready25 = false;
 		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: The grass is always greener on the other side");
    	}
    	if(x>v.getWidth()*0.7 && x<v.getWidth()*0.99 && y>v.getHeight()*0.18 && y<v.getHeight()*0.32 && ready26){
 		   ready27 = true;
 		   ready26 = false;
 		   if(ding!=0)sp.play(ding, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: A watched pot never boils");
    	}
    	if(x>v.getWidth()*0.25 && x<v.getWidth()*0.5 && y>v.getHeight()*0.49 && y<v.getHeight()*0.62 && ready27){
 		   ready28 = true;
 		   ready27 = false;
 		   if(boil!=0)sp.play(boil, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Don't bite the hand that feeds you");
    	}
    	if(x>v.getWidth()*0.75 && x<v.getWidth()*0.93 && y>v.getHeight()*0.68 && y<v.getHeight()*0.8 && ready28){
 		   ready29 = true;
 		   ready28 = false;
 		   if(bite!=0)sp.play(bite, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Too many cooks spoil the broth");
    	}
    	// Step 29's region (0.25-0.5 wide, 0.45-0.6 high) and step 30's (0.32-0.48, 0.4-0.49)
    	// share the band from 0.45 to 0.49 high. The else-if keeps a tap there from passing both
    	// steps at once.
    	if(x>v.getWidth()*0.25 && x<v.getWidth()*0.5 && y>v.getHeight()*0.45 && y<v.getHeight()*0.6 && ready29){
 		   ready30 = true;
 		   ready29 = false;
 		   if(boil!=0)sp.play(boil, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: You are what you eat");
    	}
    	else if(x>v.getWidth()*0.32 && x<v.getWidth()*0.48 && y>v.getHeight()*0.4 && y<v.getHeight()*0.49 && ready30){
 		   ready31 = true;
 		   ready30 = false;
 		   if(bite!=0)sp.play(bite, 1, 1, 0, 0, 1);
 		   proverb.setText("Find: Good fences make good neighbors");
    	}
    	if(x>v.getWidth()*0.71 && x<v.getWidth()*0.9 && y>v.getHeight()*0.15 && y<v.getHeight()*0.35 && ready31){
 		   // Winning sets isRunning false, so the loop in run() ends after its current sleep.
 		   // runningCleared and timernull are set here so onDestroy skips work already done.
 		   win = true;
 		   ready31 = false;
 		   if(flute!=0)sp.play(flute, 1, 1, 0, 0, 1);
 		   proverb.setTextColor (Color.GREEN);
 		   runningCleared=true;
 		   isRunning = false;
 		   won = true;
 		    timer=null;
 		   timernull=true;
 	      // The word "minute" is singular only when minutes is exactly 1. For example, 0 minutes
 	      // and 42 seconds read "0 minutes, and 42 seconds".
 	      if(minutes==1)proverb.setText("You found them all in "+minutes+" minute, and "+seconds+" seconds");
 	        else proverb.setText("You found them all in "+minutes+" minutes, and "+seconds+" seconds");
 		   // Showing winmenu makes the middle-band check below live on later taps, since win is
 		   // now true.
 		   iv.setImageBitmap(winmenu);
 		   
    	}
    	
    	// after winning, the middle of the picture returns to the menu
    	if(x>v.getWidth()*0.3 && x<v.getWidth()*0.7 && y>v.getHeight()*0.45 && y<v.getHeight()*0.55 && win){
   		   
    		// Implicit intent by action string. This activity stays until onStop finishes it once
    		// the menu covers it.
    		Intent i = new Intent("valvadex.ai_dkrets23.modernproverbs.MENU");
    		startActivity(i);
    	}
		// Every tap ends here after all regions are tested.
		return false;
    	
    	}
}

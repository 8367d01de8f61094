/*
 * Runs an abstract full-screen MIDP game canvas as a state machine of logo, splash, language
 * choice, menu, help, credits, sound settings and play screens. The constructor finds which
 * language files exist, loads icons and starts a thread on run(). That thread moves logo to splash
 * to menu on timers and, during play, has the subclass draw each frame into the off-screen buffer.
 * paint draws whatever the state field selects, while pointerPressed and keyPressed change state,
 * the paused/suspended/gameOver/retryShown flags and the volume. Subclasses supply round start,
 * timer control, drawing, in-play keys, score saving and end-of-game handling.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Abstract canvas whose volatile state field is read by the game thread and written by both that
 * thread and the UI event callbacks.
 */
public abstract class GameScreen2 extends GameCanvas implements Runnable{
	/* Screen State*/
	public static final int STATE_PLAY = 1;
	/**
	 * Values 1 to 5 double as menu positions, because choosing entry n sets state to n: 1 play, 2
	 * how to play, 3 sound settings, 4 credits, 5 exit.
	 */
	public static final int STATE_HOW_TO_PLAY=2;
	public static final int STATE_CREDITS=4;
	public static final int STATE_EXIT=5;
	public static final int STATE_DUMMY=6;
	public static final int STATE_LOGO=7;
	public static final int STATE_MENU=8;
	public static final int STATE_LANGUAGE=11;
    public static final int STATE_LEVELS=122;
	public static final int STATE_CONTI=1111;
	/**
	 * Third menu entry, so its value has to stay 3 for state=menuIndex to reach it.
	 */
	protected static final int STATE_SOUND_SETTINGS = 3;
	protected static final int STATE_BLINK = 9;
	/**
	 * Volatile because run() on the game thread and the event handlers both read and write it.
	 */
	public volatile int state;
	
	/**
	 * Cached once in the constructor, while the full-screen size is in effect.
	 */
	int screenWidth,screenHeight;

	/**
	 * While true, the touch and key handlers offer home and retry instead of pause.
	 */
	public boolean retryShown = false;
    
	/**
	 * Filled in file order by loadStrings; the code reads indexes 1 to 8 and 10 to 13 as menu
	 * labels, titles and messages.
	 */
	protected static final String[] strings = new String[17];
	
	//Language Variables
	private static String[]langPaths={
	"/lan/lang.en",
	"/lan/lang.de",
	"/lan/lang.es",
	"/lan/lang.it",
	"/lan/lang.fr",
	"/lan/lang.pt"
	};
	
	/**
	 * The first langCount entries hold indexes into langPaths of the files that were found; the
	 * rest stay -1.
	 */
	private int[]availableLangIndices={-1,-1,-1,-1,-1,-1};
	private int langCount=0;
	/**
	 * Position within availableLangIndices, not an index into langPaths.
	 */
	private int selectedLang;
    
	 //the sprite that moves: the character
	Sprite playerSprite;
    
    //Double Buffering (backBuffer)
    Graphics graphics;
	
	/**
	 * A touch starts a move only while this and keyHeld are false and the game is not paused.
	 */
	public boolean moveBlocked = false;
	public boolean keyHeld = false;

	public boolean moving = false;
	
	/**
	 * Created by playMusic and released by stopMusic; it is null after any stop or a failed load.
	 */
	private Player musicPlayer = null;
	Player sfxPlayer = null;    
	
	Timer timer;
	TimerTask timerTask;
	
	private Image volOffImage;
    private Image volOnImage;
    
    /**
     * One-based, because paint reads menuStrings[menuIndex-1] and the menu writes it straight into
     * state.
     */
    int menuIndex;
	/**
	 * Recomputed in paint each time the menu is drawn, so touch hit-testing uses the last drawn
	 * position.
	 */
	private int menuTop=140;
	private int menuSpacing=30;
	private int menuCount;
	
	/**
	 * run() draws a frame only when this is above zero, so resetting it to 0 skips one loop pass
	 * before drawing resumes.
	 */
	int frameCounter;
	
	// Level to start the game from
	int startLevel;
	
	private int levelChoice;
	/**
	 * Highest level that can be chosen on the level screen; finishGame raises it to startLevel.
	 */
	private int unlockedLevel=1;
	int bestScore;
	boolean soundEnabled = true;
	/**
	 * User pause shown as an overlay; suspended alone only stops the game loop from drawing.
	 */
	private boolean paused;

	/**
	 * While true the game loop neither draws nor advances the logo, splash or play states.
	 */
	volatile boolean suspended;
	
	/**
	 * Set by hideNotify during play, so returning to the app shows the continue/exit screen.
	 */
	private boolean gameOver;
	private boolean retryPending;
	/** Set true to continue running; false to stop the game loop */
	private volatile boolean running = true;

	/** Font for titles, menus and messages */
	private Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	/** Font for the wrapped help and credits text */
	private Font textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    Image homeIcon=null;
	private Image playIcon=null;
	Image pauseIcon=null;
	Image retryIcon=null;

	/*Sound control for the Music*/
	private VolumeControl musicVolume;
	private VolumeControl sfxVolume;
	
	// 0 lets the next sound play; 1 once it has played, or where no sound is wanted
	int soundPlayed;
	/**
	 * Ranges 0 to 5; players get volumeLevel*20, so 0 to 100 on the VolumeControl scale.
	 */
	private int volumeLevel=5;
	
	/**
	 * Result of the last wrap in drawWrappedText, rebuilt on each help or credits paint.
	 */
	private String[] wrappedLines;
	private int lineCount;
	/**
	 * Number of lines scrolled; each step moves the text up one font height plus one pixel.
	 */
	private int scrollOffset;
	/**
	 * Lines that fit between y=50 and screenHeight-50, set by drawWrappedText.
	 */
	private int visibleLines;

	public GameScreen2() {
       // false keeps normal key events flowing to keyPressed instead of suppressing them for
       // polling.
       super(false);
       setFullScreenMode(true);
	
		//set up graphics double buffering
		graphics= getGraphics();
		
		screenWidth=getWidth();
		screenHeight=getHeight();
     
		// Has to run before the state is chosen, because it sets langCount and may already load
		// the only language.
		detectLanguages();
		// a single language goes straight to the logo, otherwise the language menu is shown
		if(langCount==1)
			state=STATE_LOGO;
		else
			state=STATE_LANGUAGE;
	
		// Level a new game starts from; level selection overwrites it.
		startLevel=1;
		/*** Initialize all assets for the game*/
		try {
			 
				// One try covers all six images, so if any fails the ones after it stay null.
				volOffImage = Image.createImage("/vol0.png");
				volOnImage = Image.createImage("/vol1.png");
				homeIcon = Image.createImage("/home.png");
				playIcon = Image.createImage("/play.png");
				pauseIcon = Image.createImage("/pause.png");
				retryIcon = Image.createImage("/retry.png");
				
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		// Subclass hook called during construction, before the game thread starts.
		initAssets();
		
		try {
			// Each BitmapFont gets its glyph image and the order of characters in it; load errors
			// are silently ignored.
			new BitmapFont(Image.createImage("/lan/font_small.png"),"ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789:-/\";'!\\.#*()",0);
			new BitmapFont(Image.createImage("/lan/font_big1.png"),"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!\"#$%&'()*+,-.^:;<>=?@[]\\/`_{}~|",0);
		}catch (Exception e){
		}
	// Menu highlight starts on the first entry, which is play.
	menuIndex=1;
	// Started last so run() sees every field the constructor has set.
	Thread gameplayThread=new Thread(this);
	gameplayThread.start();
    }

    
	/**
	 * Reads strings.length values with readUTF, in order; if the resource is missing or short, the
	 * exception is swallowed and the unread entries keep their earlier values.
	 */
	private void loadStrings(String path) {
		try {
			InputStream in=getClass().getResourceAsStream(path);
			DataInputStream dis= new DataInputStream(in);
			/* Read all of the strings from the file */
			for (int i = 0; i < strings.length; i++) {
				strings[i] = dis.readUTF();
			}
			dis.close();
		} catch (Exception exception) {
		}

	}
	//detecting languages
	private void detectLanguages() {
		 // Probes each file by reading one byte; getResourceAsStream returns null for a missing
		 // file, so the call fails, the catch skips it, and only found files are recorded.
		 for(int i=0; i < langPaths.length; i++) {
	            try {
				 InputStream in=getClass().getResourceAsStream(langPaths[i]);
	                in.read();
	                in.close();
	            }catch (Exception e) {
	                continue;
	            }
	            availableLangIndices[langCount]=i;
	            langCount++;
		 }
		 // With just one language the selection screen is skipped, so its strings are loaded here.
		 if(langCount==1) {
			 loadStrings(langPaths[availableLangIndices[0]]);
		 }
	}
	/**
	 * Lists the found languages in rows 31 px apart from a quarter of the height down, icon
	 * right-anchored left of the text, then redraws the selected row in yellow. Example: width 240
	 * puts text at x=80+24-5=99.
	 */
	private void drawLanguageMenu(Graphics g) {
		try {
			 String[] languageNames= {"English","Deutsch","Español","Italiano","Français","português"};
			 g.setColor(35723);
			g.fillRect(0,0,getWidth(),getHeight());
			g.setFont(titleFont);
			g.setColor(255,255,255);
			for(int i=0; i<langCount; i++) {
				
				g.drawString(languageNames[availableLangIndices[i]],screenWidth/3+screenWidth/10-5,getHeight()/4+i*31,Graphics.TOP|Graphics.LEFT);
			   
				g.drawImage(Image.createImage("/langIcons/icon" + availableLangIndices[i] + ".png"),screenWidth/3+screenWidth/10-10,(getHeight()/4)+(i*31),Graphics.TOP|Graphics.RIGHT);
			}

			g.setColor(255,255,0);
			g.drawString(languageNames[availableLangIndices[selectedLang]],screenWidth/3+screenWidth/10-5,getHeight()/4+selectedLang*31,Graphics.TOP|Graphics.LEFT); 

		}catch(Exception e) {

		}
		// Asks for another paint, so this screen keeps being redrawn while it is shown.
		repaint();
		}
	// Loads a MIDI file from /sound/ into the music player
	public final void playMusic(String filename) {
		InputStream in= getClass().getResourceAsStream("/sound/" + filename);
		try {
			stopMusic();
			this.musicPlayer = Manager.createPlayer(in,"audio/midi");

			musicPlayer.realize();
			musicVolume=(VolumeControl)musicPlayer.getControl("VolumeControl");
			musicVolume.setLevel(volumeLevel*20);
		}
		catch(MediaException me) {
			me.printStackTrace();
		}

		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	// Loads a MIDI file from /sound/ into the effects player
	public final void playSfx(String filename) {
		InputStream in= getClass().getResourceAsStream("/sound/" + filename);
		try {
			stopSfx();
			this.sfxPlayer = Manager.createPlayer(in,"audio/midi");

			sfxPlayer.realize();
			sfxVolume=(VolumeControl)sfxPlayer.getControl("VolumeControl");
			sfxVolume.setLevel(volumeLevel*20);
		}
		catch(MediaException me) {
			me.printStackTrace();
		}

		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/** Wraps the text into lines (breaking on spaces and '&') and draws the visible part */
	private void drawWrappedText(Graphics g, String src, Font font, int x, int y,int width, int height, int anchor) {
			// Line width comes from the screen, not from the width argument.
			int maxWidth = screenWidth-30;
			int sIndex = 0, wIndex = 0, lIndex = 0;
			int lineIndex = 0, startIndex = 0;
			int length = src.length();
			// First guess at the line count from the total text width. Example: width 1000 with
			// maxWidth 210 gives 1000/210=4, times 3 is 12; below 5 it becomes 5. The array grows
			// later if this is too small.
			int lines = font.stringWidth(src);
			lines = lines / maxWidth * 3;
			lines = lines >= 5 ? lines : 5;
			String[] linesS = new String[lines];
			boolean isOverflow = false;
			
			// sIndex tracks the next '&'; length stands for none left.
			sIndex = src.indexOf('&');
			if(-1 == sIndex){
				sIndex = length;
			}
			
			while(true){
				// wIndex is the end of the word being added, and lIndex the end of the word after
				// it.
				wIndex = src.indexOf(' ', wIndex+1);
				if(-1 == wIndex){
					wIndex = length;
				}
				else{
					lIndex = src.indexOf(' ', wIndex+1);
					if(-1 == lIndex){
						lIndex = length;
					}
					
					// A '&' before the next space ends the following word early.
					if(sIndex != length){
						int ttIndex = src.indexOf('&', wIndex+1);
						if(ttIndex < lIndex){
							lIndex = ttIndex;
						}
					}
				}
				
				// A '&' reached ends the line there. Once none are left, sIndex equals length, so
				// reaching the end of the text also forces out the last line.
				if(sIndex <= wIndex){
					isOverflow = true;
					wIndex = sIndex;
					sIndex = src.indexOf('&', sIndex+1);
					if(-1 == sIndex){
						sIndex = length;
					}

				}
				
				// Closes the current line when a break is forced or when adding the next word
				// would pass maxWidth.
				if(isOverflow || (maxWidth < font.substringWidth(src, startIndex, lIndex-startIndex))){
					isOverflow = false;
					// The line is too wide even without the next word, so it is cut mid-word.
					if(maxWidth < font.substringWidth(src, startIndex, wIndex-startIndex)){
						
						// Backs off one character at a time until the text fits 10 px under the
						// limit, leaving room for the hyphen.
						do {
							wIndex--;
						} while(maxWidth - 10 < font.substringWidth(src, startIndex, wIndex-startIndex));
						linesS[lineIndex] = src.substring(startIndex, wIndex) + "-";
						// Offsets the wIndex++ below, so the next line resumes at the first
						// character not printed instead of skipping one.
						wIndex--;
					}
					else{
						linesS[lineIndex] = src.substring(startIndex, wIndex);
					}
					
					lineIndex++;
					// When full, the array doubles, for example 12 slots to 24, keeping the lines
					// so far.
					if(lineIndex >= lines){
						String[] tmpLinesS;
						tmpLinesS = new String[lines];
						System.arraycopy(linesS, 0, tmpLinesS, 0, lines);
						lines <<= 1;
						linesS = new String[lines];
						System.arraycopy(tmpLinesS, 0, linesS, 0, tmpLinesS.length);					
					}
					
					// Steps past the space or '&' that ended the line.
					wIndex++;
					startIndex = wIndex;
				}

				if(wIndex >= length){
					break;
				}

			}
				
			// Trims the array to the lines actually produced.
			String[] tmpLinesS = new String[lineIndex];
			System.arraycopy(linesS, 0, tmpLinesS, 0, lineIndex);
			wrappedLines=tmpLinesS;
			lineCount = wrappedLines.length;
			// Text area runs from y=50 to screenHeight-50. Example: height 320 and font height 14
			// give 220/14=15 visible lines.
			visibleLines =  (screenHeight - 50 - 50) / font.getHeight();
			int j = scrollOffset * (font.getHeight() + 1);
			g.setFont(font);
			g.setColor(0xffffff);
			// Starts 50 px down, shifted up by the scroll amount; drawLines drops lines outside
			// the area.
			drawLines(g, 50, screenHeight - 50, font, wrappedLines, 10, 50 - j, Graphics.TOP | Graphics.LEFT);

	}
	/**
	 * Draws each line whose top lies in [minY, maxY), stepping font height plus one, and returns
	 * the y after the last line.
	 */
	private static int drawLines(Graphics g, int minY, int maxY, Font f, String[] lines, int x, int y, int anchor) {
		int lineHeight = f.getHeight() + 1;
		g.setFont(f);
		for(int i = 0; i < lines.length; i++){
			if(minY <= y && y < maxY){
				g.drawString(lines[i], x, y, anchor);
			}
			y += lineHeight;
		}
		return y;
	}
	/**
	 * Shows an up arrow once scrolled and a down arrow while more lines lie below; the arrow
	 * images are loaded on each call.
	 */
	private void drawScrollArrows(Graphics g, int x_, int y_, int w, int h) {
		try {
			if (scrollOffset > 0)
				g.drawImage(Image.createImage("/up.png"), getWidth() / 2, 50,Graphics.BOTTOM | Graphics.HCENTER);
			if (scrollOffset < lineCount - visibleLines) 
				g.drawImage(Image.createImage("/down.png"), getWidth() / 2, getHeight(),Graphics.BOTTOM | Graphics.HCENTER);
		}catch (Exception e) {
		}
	}

	/**
	 * Loads the die theme, then starts it only when sound is enabled; otherwise any loaded player
	 * is stopped.
	 */
	public final void playDieTheme()
	{
		try
		{			
			playMusic("die.mid");
			
		if(!soundEnabled)
		{
				if(musicPlayer!=null)
					musicPlayer.stop();
			
			}
			else
			{
			if(musicPlayer==null) return;
				musicPlayer.start();
			}
		}
		catch(MediaException me) 
		{
			me.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Also resets soundPlayed to 0, so the next sound is allowed to play.
	 */
	public final void stopMusic() {
		try
		{
			/** Stop any currently playing music and deallocate its resources*/
			if (musicPlayer != null) {
				musicPlayer.stop();
				musicPlayer.deallocate();
				musicPlayer = null;
			}
		}
		catch(MediaException me) 
		{
			me.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	soundPlayed=0;
	}
	
	public final void stopSfx() {
		try
		{
			/** Stop any currently playing effect and deallocate its resources*/
			if (sfxPlayer != null) {
				sfxPlayer.stop();
				sfxPlayer.deallocate();
				sfxPlayer = null;
			}
		}
		catch(MediaException me) 
		{
			me.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		soundPlayed=0;
	}
	
 /**
  * Starts a round; called when play is chosen from the menu and when retry is taken by touch or
  * key 5.
  */
 abstract public void startGame();

	/** Draws the screen for the current state */
	public void paint(Graphics g) 
	{
		switch(state) 
		{
		case STATE_LOGO:
				g.setColor(255,255,255);
				
			g.fillRect(0, 0, getWidth(), getHeight());
			try {
				
				Image logo=Image.createImage("/logo.png");
				g.drawImage(logo,getWidth()/2,getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
			
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		case STATE_BLINK:
			try {
			
		      // Splash with two images, shown for the two seconds run() waits in this state.
		      g.drawImage(Image.createImage("/sp.png"), 0, 0,Graphics.TOP|Graphics.LEFT);
	        
		      g.drawImage(Image.createImage("/sp2.png"), 0, getHeight()/2 + 50,Graphics.TOP|Graphics.LEFT);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			soundPlayed=0;
			break;
		case STATE_MENU:
			try {
				g.setColor(0);
				
		         g.fillRect(0, 0, getWidth(), getHeight());
		            // Entry n shows strings[n] for n 1 and 2, then strings[4] to strings[6];
		            // strings[3] is the best-score label.
		            String[] menuStrings={strings[1],strings[2],strings[4],strings[5],strings[6]};
		            g.fillRect(0, 0, getWidth(), getHeight());
				g.drawImage(Image.createImage("/sp.png"), (getWidth()/2), (getHeight()/2),Graphics.VCENTER | Graphics.HCENTER);
		        menuCount=menuStrings.length;
		        g.setFont(titleFont);
		        // Places the entries one spacing above the bottom. Example: height 320, 5 entries,
		        // spacing 30 gives 320-150-30=140.
		        menuTop=(getHeight()-(menuStrings.length*menuSpacing))-menuSpacing;
		        g.setColor(0x1FF4FB);
				for (int i = 0; i < menuStrings.length; i++) {
					g.drawString(menuStrings[i],10,menuTop+i*menuSpacing,Graphics.TOP| Graphics.LEFT);
				}
				g.setColor(0xF39001);
				// Redraws the highlighted entry over its normal colour.
				g.drawString(menuStrings[menuIndex-1],10,menuTop+menuSpacing*(menuIndex-1),Graphics.TOP| Graphics.LEFT);
		        
		    	g.setColor(0xFA7E11);
				g.setFont(titleFont);
				 // The best-score label is drawn right-aligned above a box of the same width.
				 g.drawString(strings[3],screenWidth-2,(screenHeight-titleFont.getHeight())-5,Graphics.BOTTOM | Graphics.RIGHT);
				 g.setColor(229,243,123);
				 g.fillRect((screenWidth-2-titleFont.stringWidth(strings[3])),(screenHeight-titleFont.getHeight())-5,titleFont.stringWidth(strings[3]),titleFont.getHeight());
				  g.setColor(24,0, 255);
				// Right edge at boxRight-labelWidth/2+scoreWidth/2, which centres the score under
				// the label.
				g.drawString(Integer.toString(bestScore),(screenWidth-2-titleFont.stringWidth(strings[3])/2+titleFont.stringWidth(Integer.toString(bestScore))/2),screenHeight-5, Graphics.BOTTOM|Graphics.RIGHT);
				g.setColor(0xFF0000);
				g.setStrokeStyle(Graphics.DOTTED);
				g.drawRect(screenWidth-2-titleFont.stringWidth(strings[3]),(screenHeight-titleFont.getHeight())-5,titleFont.stringWidth(strings[3]),titleFont.getHeight());
		        
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			// Marks the menu sound step as done until something resets soundPlayed to 0.
			if(soundPlayed==0)
			{
				soundPlayed=1;
			}
			break;
		case STATE_HOW_TO_PLAY:
				g.setColor(35723);
				g.fillRect(0,0,getWidth(),getHeight());

				g.setFont(textFont);
				g.setColor(0);
			  			drawWrappedText(g, strings[10], textFont, 10, 50,30, 0xffffff, Graphics.TOP|Graphics.LEFT);

				// The home icon sits in the bottom-right corner; touch handlers treat the last 40
				// px of each axis as that icon.
				g.drawImage(homeIcon, getWidth()-homeIcon.getWidth(),getHeight()-homeIcon.getHeight(),Graphics.TOP|Graphics.LEFT);
				drawScrollArrows(g, screenHeight - 100, visibleLines * scrollOffset, visibleLines * scrollOffset + visibleLines - 1, lineCount);
					g.setColor(0xffffff);
				g.drawString(strings[2],screenWidth/2,2,Graphics.HCENTER|Graphics.TOP);
			break;
		case STATE_PLAY:
			// the game loop draws each frame into the buffer; flushGraphics shows it through here
			if(!suspended){
			super.paint(g);
			}
			// The pause overlay appears only for a user pause, not for game over or the retry
			// screen.
			if(paused && suspended && !gameOver && !retryShown)
			{
				 g.setColor(4620980);
			     g.fillRect(0,0,getWidth(),getHeight());
			    try
			    {
			        g.setFont(titleFont);
					g.setColor(255,255,255);//0xffffff
					// Play icon bottom-left, matching the resume touch area in pointerPressed.
					g.drawImage(playIcon,(retryIcon.getWidth()/8),(getHeight()-playIcon.getHeight()),Graphics.TOP|Graphics.LEFT);
					g.drawImage(homeIcon,getWidth()-homeIcon.getWidth(),getHeight()-homeIcon.getHeight(),Graphics.TOP|Graphics.LEFT);
					g.drawString(strings[8], getWidth()/2, (getHeight()/2)-(titleFont.getHeight()/2),Graphics.TOP | Graphics.HCENTER);
					repaint();
					
			       }
			    catch(Exception e)
			    {

			    }
			}
			// strings[12] sits bottom-right and strings[13] bottom-left, over the 50 px corners
			// that exit and continue by touch.
			if(gameOver)
			{
			try
			{
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		    g.setColor(4620980);
			g.fillRect(0,0,getWidth(),getHeight());
			g.setColor(255,255,255);//0xffffff
			g.drawString(strings[7], getWidth()/2, (getHeight()/2)-(titleFont.getHeight()/2), Graphics.TOP | Graphics.HCENTER);
			g.drawString(strings[12], getWidth()-5, (getHeight()-10),Graphics.BOTTOM| Graphics.RIGHT);
			g.drawString(strings[13], 8,(getHeight()-10),Graphics.BOTTOM| Graphics.LEFT);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		
			}
			break;
			// The cases after default are still matched by value; default only catches unlisted
			// states.
			default:break;
			
		case STATE_SOUND_SETTINGS:
				g.setColor(35723);
				g.fillRect(0,0,getWidth(),getHeight());
			try
			{
				g.setColor(255,255,255);//0xffffff
				g.setFont(titleFont);
				g.setColor(255,255,255);//0xffffff
				g.drawString(strings[4], screenWidth/2,2, Graphics.TOP|Graphics.HCENTER);
				g.drawImage(homeIcon,getWidth()-homeIcon.getWidth(),getHeight()-homeIcon.getHeight(),Graphics.TOP|Graphics.LEFT);
				g.drawImage(Image.createImage("/left.png"),2,(getHeight()/2)-(Image.createImage("/left.png").getHeight()/2),Graphics.TOP|Graphics.LEFT);
				g.drawImage(Image.createImage("/right.png"),getWidth()-2,(getHeight()/2)-(Image.createImage("/left.png").getHeight()/2),Graphics.TOP|Graphics.RIGHT);
				g.drawImage(Image.createImage("/vol.png"),(getWidth()/2)-volOffImage.getWidth()/2,(getHeight()/2),Graphics.VCENTER|Graphics.HCENTER);
				g.drawImage(volOffImage,(getWidth()/2)+volOffImage.getWidth()/3,(getHeight()/2),Graphics.VCENTER|Graphics.HCENTER);
				// only the part of the "on" bar matching the volume level is drawn
				g.setClip((getWidth()/2)-volOffImage.getWidth()/5, (getHeight()/2)-25, 16*volumeLevel,55);
				g.drawImage(volOnImage,(getWidth()/2)+volOffImage.getWidth()/3,(getHeight()/2),Graphics.VCENTER|Graphics.HCENTER);


				repaint();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		case STATE_CREDITS: //CREDITS
				g.setColor(35723);
				g.fillRect(0,0,getWidth(),getHeight());
				g.setColor(0);
				g.setFont(titleFont);
				g.setColor(255,255,255);//0xffffff
				g.drawString(strings[5], screenWidth/2,2, Graphics.TOP|Graphics.HCENTER);
				g.drawImage(homeIcon,getWidth()-homeIcon.getWidth(),getHeight()-homeIcon.getHeight(),Graphics.TOP|Graphics.LEFT);

				g.setFont(textFont);
				drawWrappedText(g, strings[11], textFont, 10, 50,30, 0xffffff, Graphics.TOP|Graphics.LEFT);
				drawScrollArrows(g, screenHeight - 100, visibleLines * scrollOffset, visibleLines * scrollOffset + visibleLines - 1, lineCount);
			break;
		case STATE_EXIT:
			// Choosing exit ends the game from inside paint.
			finishGame();	 
			break;

		case STATE_DUMMY:
			g.setColor(0);
			g.fillRect(0,0,getWidth(),getHeight());
			g.setColor(255,255,255);
			g.setFont(titleFont);
			g.drawString(strings[3], screenWidth/2,2, Graphics.TOP |Graphics.HCENTER);
			g.setFont(titleFont);
			g.setColor(255,0,0);
			g.drawString("0", screenWidth/2,screenHeight/2, Graphics.TOP|Graphics.HCENTER);
			break;  
		case STATE_LANGUAGE:
			drawLanguageMenu(g);
			break;
			
		case STATE_CONTI:
	         // Resumes play from a suspended state and restarts the timer.
	         if(suspended)
	         {
	        	 soundPlayed=0;
	        	 gameOver=false;
	        	 paused=false;
	        	 suspended=false;
	        	 startTimer();
	        	 state=STATE_PLAY;
	         }
			break;
		}
	}
	
	abstract void startTimer();
	abstract void initAssets();
	abstract void stopTimer();
	abstract void drawGame(Graphics g);
	
	/**
	 * Records the level reached, stops the timer and the game loop by clearing running, then hands
	 * over to the subclass.
	 */
	private void finishGame()
	{
		if(unlockedLevel<startLevel)
		{
			unlockedLevel=startLevel;
		}
		try {
			 stopTimer();
			running=false;
		}catch (Exception exception) {
			exception.printStackTrace();
		}
		onGameEnd();
	 
	}
	
	abstract void onGameEnd(); 
	
   
	/**
	 * Called when the canvas leaves the screen. It saves the score and stops all sound, and during
	 * play it turns the interruption into a game-over screen.
	 */
	public void hideNotify()
	{
		try
		{
			
			saveBestScore();
			stopMusic();
			stopSfx();
			if(state == STATE_PLAY)
			{
				suspended=true;
			        gameOver = true;
				stopTimer();
			}
			soundPlayed=0;

		}catch (Exception exception) {
			exception.printStackTrace();
		}
	
	}
	 /**
	  * Rows on the language screen are 31 px tall from a quarter of the height down. The outer y
	  * test admits only rows that have a language, and row i loads availableLangIndices[i].
	  * Example: width 240, height 320 gives rows from y=80 and x from 73 to 192.
	  */
	 public void pointerPressed(int x, int y)
	 {
		    if(state==STATE_LANGUAGE && y < getHeight() / 4 + langCount * 31)
			  {
		    	if (x > (screenWidth / 3) + (screenWidth / 10) - 31 && x < getWidth() - (getWidth() / 5) && y > getHeight() / 4 && y < getHeight() / 4 + 31)
					{
						selectedLang=0;
						loadStrings(langPaths[availableLangIndices[selectedLang]]);
					 	state=STATE_LOGO;
					System.out.println("lang 11111111111");
					repaint();
					} 
		    	else if (x > (screenWidth / 3) + (screenWidth / 10) - 31 && x < getWidth() - (getWidth() / 5) && y > getHeight() / 4 + 31 && y < getHeight() / 4 + 62)
					{
						selectedLang=1;
						loadStrings(langPaths[availableLangIndices[selectedLang]]);
					 	state=STATE_LOGO;
					System.out.println("lang 222");
					repaint();
				}
					else if (x > (screenWidth / 3) + (screenWidth / 10) - 31 && x < getWidth() - (getWidth() / 5) && y > getHeight() / 4 + 62 && y < getHeight() / 4 + 93)
					{
						selectedLang=2;
						loadStrings(langPaths[availableLangIndices[selectedLang]]);
					 	state=STATE_LOGO;
					System.out.println("lang 333");
					repaint();
					} else if (x > (screenWidth / 3) + (screenWidth / 10) - 31 && x < getWidth() - (getWidth() / 5) && y > getHeight() / 4 + 93 && y < getHeight() / 4 + 124)
					{
						selectedLang=3;
						loadStrings(langPaths[availableLangIndices[selectedLang]]);
					 	state=STATE_LOGO;
					System.out.println("lang 444");
					repaint();
					} 
					else if (x > (screenWidth / 3) + (screenWidth / 10) - 31 && x < getWidth() - (getWidth() / 5) && y > getHeight() / 4 + 124 && y < getHeight() / 4 + 155)
					{
						selectedLang=4;
						loadStrings(langPaths[availableLangIndices[selectedLang]]);
					 	state=STATE_LOGO;
					System.out.println("lang 555");
					repaint();
					} 
					else if (x > (screenWidth / 3) + (screenWidth / 10) - 31 && x < getWidth() - (getWidth() / 5) && y > getHeight() / 4 + 155 && y < getHeight() / 4 + 186)
					{
						selectedLang=5;
						loadStrings(langPaths[availableLangIndices[selectedLang]]);
					 	state=STATE_LOGO;
					System.out.println("lang 666");
					repaint();
			}
		  }
    	
     	if(state==STATE_MENU)
     	{
     		boolean pressedKey=false;
     		// Each entry's band spans one menuSpacing below its text top, in the left half of the
     		// screen; a hit selects and opens it at once.
     		if(x<getWidth()/2 && x>10 && y>(menuTop+0)&& y<(menuTop+menuSpacing))
     		{
     			menuIndex=1;
     			pressedKey=true;
     		}
     		else if(x<getWidth()/2 && x>10 && y>(menuTop+menuSpacing) && y<(menuTop+menuSpacing*2))
     		{
     			menuIndex=2;
     			pressedKey=true;
     		}
     		else if(x<getWidth()/2 && x>10 && y>(menuTop+menuSpacing*2)&& y<(menuTop+menuSpacing*3))
     		{
     			menuIndex=3;
     			pressedKey=true;
     		}
     		else if(x<getWidth()/2 && x>10 && y>(menuTop+menuSpacing*3)&& y<(menuTop+menuSpacing*4))
     		{
     			
     			menuIndex=4;
     			pressedKey=true;
     		}
     		else if(x<getWidth()/2 && x>10 && y>(menuTop+menuSpacing*4)&& y<(menuTop+menuSpacing*5))
     		{
     			
     			menuIndex=5;
     			pressedKey=true;
     		}
     		if(pressedKey)
     		{
     			  // The menu position becomes the state, so play starts the timer and a new round
     			  // here.
     			  state=menuIndex;
     			if(state==STATE_PLAY){
    				suspended=false;
    				startTimer();
    				startGame();
    		}
     			repaint();
     		}
     	}
     	else if(state==STATE_CREDITS)
		{
			if (x > getWidth()-40 && y > getHeight()-40) {
				scrollOffset = 0;
				state = STATE_MENU;
				repaint();
			}
		}
     	
     	else if(state==STATE_HOW_TO_PLAY)
     	{
     		if (x > getWidth()-40 && y > getHeight()-40) {	

				scrollOffset = 0;
				state = STATE_MENU;
				repaint();
			}   

			
		}	
     	else if(state==STATE_SOUND_SETTINGS)
		{
		 // A touch in the left 60 px strip near the vertical centre lowers the volume; reaching 0
		 // turns sound off.
		 if( x < 60 && y > (getHeight()/2)-50 && y < (getHeight()/2)+50)
		   {
						if(volumeLevel>0)
						{
							volumeLevel--;
							
							if(musicPlayer!=null)
							musicVolume.setLevel(volumeLevel*20);
							if(sfxPlayer!=null)
							{
								sfxVolume.setLevel(volumeLevel*20);
							}
						}
						if(volumeLevel==0)
						{
							soundEnabled=false;
						}
						state=STATE_SOUND_SETTINGS;
						soundPlayed=0;
						repaint();
		   }
		else if ( x >getWidth()-60 && y > (getHeight()/2)-50 && y < (getHeight()/2)+50) {
				if(volumeLevel<5)
				{
					soundEnabled=true;
					volumeLevel++;
					if(musicPlayer!=null)
					musicVolume.setLevel(volumeLevel*20);
					if(sfxPlayer!=null)
					{
						sfxVolume.setLevel(volumeLevel*20);
					}
				}
					state=STATE_SOUND_SETTINGS;
					soundPlayed=0;
					repaint();
				}
				else if (x > getWidth()-40 && y > getHeight()-40) {	
					state = STATE_MENU;
					repaint();
					
				}
			}
		else if(state==STATE_PLAY)
		{  
			if (paused)
			{
			// Rectangle for the HOME icon on the pause screen
			if (paused && x > getWidth()-(homeIcon.getWidth()+homeIcon.getWidth()) && y > getHeight() -(homeIcon.getHeight()+homeIcon.getHeight()))
			{
				try
	 			{
					System.out.println("when pause home icon clickeddddd");
                            if(state == STATE_PLAY)
                            {
                        	    paused=false;
    	                    	suspended = true;
    	                    	 stopTimer();
    	                    	if (bestScore < 0) bestScore = 0; 
    	                       	stopMusic();
    	                       	stopSfx();
                            }

    				soundPlayed=0;
    				    state=STATE_MENU;
    				    repaint();
	            	}
	 					catch (Exception e) {
	 			}
		   }
		    //play button clicked
		else if (x < (homeIcon.getWidth()+homeIcon.getWidth()/2)&& y > getHeight()-homeIcon.getHeight() && paused && state == STATE_PLAY)
		{
			try {
				  System.out.println("ply presseddddddddddddddddddddddddddddddd");
					 frameCounter=0;
					 startTimer();
					 paused=false;
					 suspended=false;
					  soundPlayed=0;
						return;

					}
					catch(Exception e) {

					}
				}
			}
			
		// pause a running game only if the touch is on the pause icon
		if (!retryShown && !gameOver && x > (getWidth() - (pauseIcon.getWidth()+pauseIcon.getWidth()))
				&& y > (getHeight() - (pauseIcon.getHeight()+pauseIcon.getHeight()/2)))
		{
			System.out.println("pause     presseddddddddddddddddddddddddddddddd");
		     try
		     {
				if (!suspended && !paused && !retryShown)
				{
					System.out.println("pauseeeeeeeeeeeeeeee meeeee");
					paused = true;
					suspended = true;
					stopMusic();
					stopSfx();
				    stopTimer();
					repaint();
				}
				return;
			}catch(Exception exception)
		 	{
				return;
			}
		} 
		// Bottom-left 50 px continues the round and plays the die theme unless retry is showing;
		// bottom-right 50 px ends the game.
		if (gameOver) {
            if (state == STATE_PLAY && suspended)
            {  
                	if(x < 50 && y > getHeight()-50)
            	{
                	 System.out.println("exittttttttttttttttttttttttttt");
            		 startTimer();
                	 soundPlayed=0;
            	     suspended = false;
 		    		 paused = false;
 		    		
 		    		 gameOver = false;                    	
                	 state=STATE_PLAY;
              	    if(!retryShown)
					playDieTheme();
    					 repaint();
    					 return;
            	}
            	
                if (x > getWidth()-50 && y > getHeight()-50) 
                {
                	System.out.println("exittttttttttttttttttttttttttt");
                	 finishGame();
                	 repaint();
                	 return;
				}
			}
		}
		
		// home and retry icons while retry is visible
	      else if (state == STATE_PLAY && retryShown && !gameOver) {
						 System.out.println("retry visible ");
	    		 System.out.println("home icon clickeddddd  " + y);
		    					if(x>190 && y>150 && y<getHeight())
		    					{
		    						try
		    						{
		    						if(state==STATE_PLAY)
		    						{
		    						 paused = false;
		   					    	 suspended = true;
		   					    	 stopTimer();
		   					    	 if (bestScore < 0) bestScore = 0;
		   					    	stopMusic();
		   		        			stopSfx();
		    						}
		   					    	 soundPlayed=0;
		   					    	 state=STATE_MENU;
		   					    	 repaint();
		   					    	 return;
		    						}
		    						catch (Exception e)
		    						{
		    							return;
		    						}
		    					}
	                 if (x < 50 && y > getHeight()-50) {
	            	   try
	            	   {
		   					    	 System.out.println("Retry is clicked already ");
		    						retryShown = false;
		    						paused = false;
		    					 gameOver = false;
		   					    	 retryPending=false;
		                             startGame();
                                        soundPlayed=0;
                                        stopSfx();
		                                state=STATE_PLAY;
		                                  repaint();
		                                  return;
	            	   }
	                 	catch (Exception e)
					{
	                 		return;
					}
	                 	}
	             }
		else if(x < getWidth()&& y< getHeight() && !moveBlocked && !paused && !keyHeld) 
		{
								System.out.println("Value of keypress bool in in game" + keyHeld); 
								keyHeld = true;
								 moving = true;
								 System.out.println("value of the move bool when the key is pressed fire  " + moving);
								 if(playerSprite!=null)
									{
											System.out.println("pos====6");
										if (!retryShown)
										{
											   playerSprite.setPosition(playerSprite.getX()+ playerSprite.getWidth()/2, playerSprite.getY()+ playerSprite.getHeight()/2);
											soundPlayed=0;
	                    	} 
			            }
		}
	} 
	 }

	/**Event Handler for Keypress*/
	public void keyPressed(int keyCode) {
		
		/*** Convert the keycode into a gaming action */
		int action = getGameAction(keyCode);
		/** Handle key presses depending on the current game state*/
		try {
				
			// Language list wraps at both ends; fire loads the selected file and goes to the logo.
			if(state == STATE_LANGUAGE){

			if(action==Canvas.DOWN || keyCode==KEY_NUM8) {
				System.out.println("count:::"+selectedLang);
				// True only on the last row. Example: with 3 languages, index 2 > 1 wraps to 0.
				if(selectedLang>langCount-2) {
					selectedLang=0;
				} else {
					selectedLang ++;
				}
				
			} 
			if(action==Canvas.UP || keyCode==KEY_NUM2) {
				selectedLang --;
				if(selectedLang<0) {
					selectedLang=langCount-1;
				}
				
			}
			
			if(action==Canvas.FIRE || keyCode==KEY_NUM5 ){
				loadStrings(langPaths[availableLangIndices[selectedLang]]);
				this.state = STATE_LOGO;
				
			}
			
   			}
			/** Handle the game over screen*/
			if (gameOver) {
				if (state == STATE_PLAY && keyCode == KEY_STAR && suspended) {

					frameCounter = 0;
					startTimer();
					soundPlayed=0;
					suspended = false;
					paused = false;

					gameOver = false;
					return; 
				}
				if (keyCode == KEY_POUND) {
					finishGame();
					return;
				}
				}
			else {

				/** Toggle Pause/Unpause*/
				if (!suspended && !paused && state == STATE_PLAY && keyCode == KEY_STAR && !retryShown) {

					paused = true;
					suspended = true;
					stopMusic();
					
					stopTimer();
					repaint();
				}
				else if(paused && keyCode==KEY_STAR && state == STATE_PLAY)
				{
					frameCounter=0;
					startTimer();
					paused=false;
					suspended = false;
					soundPlayed=0;
				}

				else if (keyCode == KEY_POUND && state == STATE_PLAY ) {
					System.out.println("pound pressed start");
					try
					{
						if(state==STATE_PLAY){
							saveBestScore();
							stopMusic();
							stopSfx();
							suspended=true;
							stopTimer();
							retryShown=false;
							System.out.println("state ==state_play pound pressed");
						}
						 soundPlayed=1;
						state=STATE_MENU;
						 repaint();
						
					}catch(Exception e)
					{			}
			}

				// Sees the state as left by the checks above; for example, after star pauses,
				// suspended is true, so handleKey is skipped.
				switch (state) {
				case STATE_PLAY:
					if (!suspended) {
						
						handleKey(keyCode);
						// Key 5 on the retry screen saves the score and starts a new round.
						if (retryShown && keyCode==KEY_NUM5) 
						{
							retryShown = false;
							suspended=false;
							saveBestScore();
							stopSfx();
							soundPlayed=0;
							startGame();
						}
							}
						break;

				case STATE_MENU:
					
				
					if(action==Canvas.DOWN || keyCode==KEY_NUM8) {
	                    // Down from the last entry wraps to 1, and up from 1 wraps to menuCount.
	                    if (menuIndex > menuCount - 1) {
	                      menuIndex = 1;
	                    } else {
	                      menuIndex++;
	                    }
	                    repaint();
	                  }
	                  if(action==Canvas.UP || keyCode==KEY_NUM2) {
	                    menuIndex--;
	                    if(menuIndex<=0) {
	                      menuIndex=menuCount;
	                    }
	                    repaint();
	                  }
	                  //fire
	                  if(action==Canvas.FIRE || keyCode==KEY_NUM5 ){
	                	  // Holds the event thread for one second before the choice takes effect.
	                	  sleepMillis(1000);
	                    state=menuIndex;
	                    if(state==STATE_PLAY){
	        				suspended=false;
	        				stopMusic();
	                    	stopSfx();
	        				soundPlayed=0;
	        				frameCounter=0;
	        				startTimer();
	        				startGame();
	        		}
						repaint();
	                  }
				break;
				case STATE_LEVELS:

					if (keyCode == KEY_POUND) {
						state = STATE_MENU;
						soundPlayed=0;
					}

					// Levels cycle through 1 to 12; fire starts only levels up to unlockedLevel.
					if (action == Canvas.RIGHT || keyCode == KEY_NUM6) {
						if (levelChoice < 12)
							levelChoice++;
						else
							levelChoice = 1;
					}

					else if (action == Canvas.LEFT || keyCode == KEY_NUM4) {
						if (levelChoice > 1)
							levelChoice--;
						else
							levelChoice = 12;
					}
					/**Start the level that was chosen*/
					if ((action == Canvas.FIRE || keyCode == KEY_NUM5) && levelChoice <= unlockedLevel) {
							startLevel = levelChoice;
							if (suspended)
								suspended = false;

							startTimer();
							System.out.println("inside init method");
							soundPlayed=0;
							state=STATE_PLAY;
					}
					repaint();

					break;

				case STATE_HOW_TO_PLAY:
					if (action == Canvas.FIRE || keyCode == KEY_NUM5 || keyCode==KEY_POUND) {
						soundPlayed=0;
						scrollOffset = 0;
						state = STATE_MENU;
						repaint();

					}
					//scroll the text with the arrow keys
					if (action == Canvas.UP && visibleLines * scrollOffset > 0) {
						scrollOffset --;
					} else if(action == Canvas.DOWN && scrollOffset < lineCount - visibleLines){
						scrollOffset ++;
					}
					repaint();
					break;

				case STATE_CREDITS:
					if (action == Canvas.FIRE || keyCode == KEY_NUM5 || keyCode == KEY_POUND) {
						soundPlayed=0;
						scrollOffset = 0;
						state = STATE_MENU;
						repaint();

					}
					//Scroll the Text
					if (action == Canvas.UP && visibleLines * scrollOffset > 0) {
						scrollOffset --;
					} else if(action == Canvas.DOWN && scrollOffset < lineCount - visibleLines){
						scrollOffset ++;
					}
					repaint();
					break;
				case STATE_SOUND_SETTINGS:
					if (action == Canvas.FIRE || keyCode == KEY_POUND) {
						soundPlayed=0;
						state = STATE_MENU;
						repaint();

					}
					// Left and right step the volume just as the touch strips do.
					if (action == Canvas.LEFT) {
						
						if(volumeLevel>0)
						{
							volumeLevel--;
							
							if(musicPlayer!=null)
							musicVolume.setLevel(volumeLevel*20);
							if(sfxPlayer!=null)
							{
								sfxVolume.setLevel(volumeLevel*20);
							}
						}
						if(volumeLevel==0)
						{
							soundEnabled=false;
						}
						state=STATE_SOUND_SETTINGS;
						soundPlayed=0;
						repaint();
					}
					//right

					else if (action == Canvas.RIGHT) {
						if(volumeLevel<5)
						{
							soundEnabled=true;
							volumeLevel++;
							if(musicPlayer!=null)
							musicVolume.setLevel(volumeLevel*20);
							if(sfxPlayer!=null)
							{
								sfxVolume.setLevel(volumeLevel*20);
							}
						}
						state=STATE_SOUND_SETTINGS;
						repaint();
					}
					break;
				case STATE_DUMMY:
					if (action == Canvas.FIRE || keyCode == KEY_NUM5 || keyCode == KEY_POUND) {
						state = STATE_MENU;
						soundPlayed=0;
						repaint();
					}
					break;
				}
			}
			} 
			 catch (Exception e) {
			 e.printStackTrace();
		}
	}
	/** Handles key events during play*/
	abstract void handleKey(int keyCode);

	/** Writes the best score to the record store */

	public abstract void saveBestScore();
	
	/** Sleep a specific number of milliseconds */
	private static void sleepMillis(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**Game loop that is executed on the game thread*/
	public void run() 
	{
		// Buffer graphics that drawGame paints into before flushGraphics shows them.
		Graphics g = getGraphics();
		if(langCount==1) {
			state=STATE_LOGO;
		} else {
			state=STATE_LANGUAGE;
		}
		
		/** Game loop*/
		while (running) 
		{
			if (!suspended) 
			{
				
				// Logo and splash each stay for two seconds on this thread before the next state.
				if(state==STATE_LOGO) {
					sleepMillis(2000);
					state = STATE_BLINK;
					repaint();
					
				} else if (state==STATE_BLINK) {
					sleepMillis(2000);
					state = STATE_MENU;
					repaint();
				}
				else if(state==STATE_MENU) {
					repaint();
					sleepMillis(50);
				}
				else if(state==STATE_LEVELS) {
					repaint();
				}
				
				
				else if (state == STATE_PLAY) {

					// After a reset, one pass only counts up to 1; from then on every pass draws,
					// flushes and sleeps 50 ms.
					if (!suspended && frameCounter > 0) {
						// Paint the whole screen onto a buffer
						frameCounter = 0;
						drawGame(g);
						/** Copy the buffer to the screen*/
						flushGraphics();
						sleepMillis(50);
					}
					frameCounter++;
				}
			}
		}
	}

	protected void keyReleased(int keyCode)
	{
		getGameAction(keyCode);
		getGraphics();
	}

   protected void keyRepeated(int keyCode){
	   getGameAction(keyCode);
	   getGraphics();
    }
  }

/*
 * Runs one round of a one-button orbit-and-jump game on a MIDP canvas. The character circles one
 * of four stacked circle sprites, a fire key launches it in the direction of its current orbit
 * angle, and touching another circle lands it there and scrolls all circles down. drawGame is both
 * the per-frame update and the painter. It reads and writes the flags keyHeld, moving, moveBlocked
 * and retryShown, which handleKey also sets, so a launch begins only when a later frame sees the
 * keyHeld set by handleKey. startGame places the circles and resets round state before play,
 * respawnCircles recycles circles that fall off the bottom, the constructor loads images and the
 * stored best score, saveBestScore writes it back, and startTimer schedules a FlagCheckTask every
 * 100 ms.
 */
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;
import javax.microedition.rms.RecordStore;

/**
 * Holds every sprite, image and flag of the round in fields, so drawGame, handleKey and the
 * helpers communicate only through this shared state; playerSprite and the flags keyHeld, moving,
 * moveBlocked, retryShown and soundPlayed come from GameScreen2.
 */
public final class GameScreen extends GameScreen2 {
	//Sprites for various game objects
	private Sprite circleSprite1;
	private Sprite circleSprite2;
	private Sprite circleSprite3;
	private Sprite circleSprite4;
	private Sprite backgroundSprite;
	private Sprite starSprite;
	private Sprite starSprite1;
	private Sprite starSprite2;
	private Sprite highScoreSprite;
	
	//Images for various game objects
	private Image characterImage = null;
	private Image alienImage = null;
	private Image circleImageOne = null;
	private Image circleImageThree = null;
	private Image circleImageFive = null;
	private Image circleImageSeven = null;
	private Image rotatedImage = null;
	private Image backgroundImage = null;
	private Image explosionImage = null;
	private Image highScoreImage = null;
	private Image popupImage = null;
	private Image rotatedHudImage = null;
	private Image starImage = null;
	private Image starImage1 = null;
	private Image starImage2 = null;
	
	//Game state variables
	private boolean angleFlipped;
	/**
	 * Set when the character's centre rises above the top edge during a flight; from then on
	 * drawGame drops it 25 pixels per frame with the circles hidden until it is below the screen,
	 * which ends the round.
	 */
	private boolean fallingDown;  
	/**
	 * Cleared on each launch and set by each landing; while false the orbit is centred on circle
	 * 1, otherwise circleLandedOn picks the circle.
	 */
	private boolean jumped; 	
	
	//Flags for circle placements
	private boolean onCircle1, onCircle2, onCircle3, onCircle4 = false;
	/**
	 * Set by respawnCircles once any circle has been recycled; only then does a landing re-pick
	 * orbitSize from the landed circle's width.
	 */
	private boolean circlesRespawned;		
	private boolean circleSpawned; 
	
	//Reference to MIDlet and scoring variables
	private EMidlet midlet;

	/**
	 * Rises by one for each frame of flight and selects the angle step bands used by the orbit
	 * code in drawGame.
	 */
	private int roundScore = 0; 
	private int scoreStep = 0;
	private Random random;
	private int skinType;
	
	/**
	 * Advances by 10 each frame and wraps once it passes 250, e.g. 250 becomes 260 and is reset to
	 * 0.
	 */
	private int rotationTimer = 0;
	
	//Vectors and data stores for high scores
	private Vector highScores;
	private ScoreStore scoreStore;
	
	private int tickCounter = 0;
	// the circle landed on last: 1, 2 and 3 for circles 2, 3 and 4, and 4 for circle 1
	private int circleLandedOn;
	/**
	 * Orbit offset of the character from the centre of its circle, taken from the sine and cosine
	 * of trajectoryAngleDegrees times the orbit radius.
	 */
	private int offsetX, offsetY;
	
	/**
	 * Angle in degrees passed to rotateImage to turn the character picture; its direction of
	 * change reverses when it reaches exactly 180 or 0 (see angleFlipped).
	 */
	private float trajectoryAngle = 0;
	/**
	 * Orbit position angle in degrees, kept within 0 to 360 by wrap-around, and the launch
	 * direction read by the flight code; every landing resets it to 0.
	 */
	private float trajectoryAngleDegrees; 
	/**
	 * Bottom edge of circle 1 at the start of the round; landings compute their scroll distance
	 * against this line.
	 */
	private int groundY = 0; 
	/**
	 * Becomes 1 once a game-over popup has been drawn and is saved with the best score; the
	 * new-high-score banner needs it to be 1.
	 */
	private int gameOverFlag = 0;
	private static final int COLOR_GREEN = 0x32CD32;
	private static final int COLOR_RED = 0xFF0000;
	private static final int COLOR_ORANGE = 0xFFA500;
	/**
	 * Either 45 or 40; 45 gives an orbit radius of 45 pixels and 40 a radius of 35 pixels.
	 */
	private int orbitSize = 45;
	/**
	 * Countdown progress from 0 to 360 in steps of 3 per frame; reaching 360 ends the round, and
	 * scrolling after a landing holds it at 0.
	 */
	private int arcTimer = 0;
	private final Font font;
	/**
	 * Frames since the stars were last painted; stars are drawn once every sixth frame.
	 */
	private int paintCounter;
	private int deathCount;

	private int characterX = 0;
	private int characterY = 0;
	private int c = 0;
	private int randomDistance = 0;
	/**
	 * Pixels the circles scroll down after a landing, chosen so the landed circle's bottom ends 15
	 * pixels above groundY.
	 */
	private int scrollDistance; 
	
	/**
	 * Loads every image and builds the sprites, then reads the saved best score and game-over
	 * flag.
	 */
	public GameScreen(EMidlet midlet) {
		this.midlet = midlet;
		
		startLevel = 1;
		menuIndex = 1;
		random = new Random();

		//Highscore save and store 		
		this.highScores = new Vector();
		this.scoreStore = new ScoreStore();

		// Any load failure jumps straight to the catch, which only prints it, so the images and
		// sprites after the failing one stay null.
		try {
			backgroundImage = Image.createImage("/bg.png");
			backgroundSprite=new Sprite(backgroundImage, backgroundImage.getWidth(), backgroundImage.getHeight());	
		
			characterImage = Image.createImage("/04.png");
			circleImageOne = Image.createImage("/1.png");
			circleImageThree = Image.createImage("/3.png");
			
			circleImageFive = Image.createImage("/5.png");
			circleImageSeven = Image.createImage("/7.png");
			
			alienImage = Image.createImage("/yellowalien.png");
			
			circleSprite1 = new Sprite(circleImageOne);
			
			highScoreImage = Image.createImage("/HighScore.png");
			highScoreSprite = new Sprite(highScoreImage);
			
			circleSprite2 = new Sprite(circleImageThree);
			circleSprite3 = new Sprite(circleImageFive);
			circleSprite4 = new Sprite(circleImageSeven);
			explosionImage = Image.createImage("/explode.png");
			playerSprite = new Sprite(characterImage);
			playerSprite.defineReferencePixel(playerSprite
					.getWidth() / 2, playerSprite
					.getHeight() / 2);
			popupImage= Image.createImage("/popup2.png");
			starImage=Image.createImage("/star.png");
			starImage1=Image.createImage("/star1.png");
			starImage2=Image.createImage("/star2.png");

			// Each star sheet holds four frames side by side, so one frame is a quarter of the
			// image width.
			starSprite = new Sprite(starImage,starImage.getWidth()/4,starImage.getHeight());
			starSprite1 = new Sprite(starImage1,starImage1.getWidth()/4,starImage1.getHeight());
			starSprite2 = new Sprite(starImage2,starImage2.getWidth()/4,starImage2.getHeight());
		
			System.out.println("circle 1 ......" + circleSprite1.getX());
			System.out.println("circle 2 ......" + circleSprite1.getX());
			System.out.println("circle 3 ......" + circleSprite2.getX());
			System.out.println("circle 4 ......" + circleSprite3.getX());
			
		} catch (Exception exception) {
			System.out.println("this was raised");
			exception.printStackTrace();
		}
	
/*
 * If the highScores contains anything then we will clear it. So we can fill it with new recordStore's data. 
 * Then we will read thru the recordStores and parse object to int.
 * Then close the recordStore
*/
		if (this.highScores.size() > 0) {
			this.highScores.removeAllElements();			
		}
		
		// saveBestScore writes the best score first and gameOverFlag second, so element 0 is
		// parsed back as bestScore and element 1 as gameOverFlag.
		this.scoreStore.open("BestScore");
		this.highScores = this.scoreStore.readAll(); 
		this.scoreStore.close();
		if (highScores.size() > 0) {
			bestScore = (Integer.parseInt(highScores.elementAt(0).toString()));
			gameOverFlag = (Integer.parseInt(highScores.elementAt(1).toString()));
		}
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	}


	/**
	 * Hands the two MIDI resource names to the inherited playMusic and playSfx helpers.
	 */
	public final void initAssets()
    {
		//Sound background
		playMusic("die.mid");
		//Sound Effect
		playSfx("powerup.mid");	
    }
	
	/**
	 * Puts a new round in its starting state: clears the flags, stacks the four circles upward
	 * with random gaps, sets the character on circle 1 and picks the skin; drawGame relies on the
	 * circle positions and groundY set here.
	 */
	public final void startGame() {
		/* Resets the round state:
		- onCircle1..4 = which circle the character is standing on
		- arcTimer = countdown arc
		- scoreStep = how far the circles have scrolled after a landing
		- skinType = random skin, 0 for the default character and 1 for the alien
		- trajectoryAngle = initial angle of the character
		- deathCount = frames counted after the round has ended
		- randomDistance = last random distance between the circles
		*/

		onCircle1 = false;
	    onCircle2 = false;
	    onCircle3 = false;
	    onCircle4 = false;
		
		keyHeld = false;
		circleLandedOn = 0;
		arcTimer = 0;
		
		scoreStep = 0;
		roundScore = 0;
		skinType = 0;
		trajectoryAngle= 0;
		trajectoryAngleDegrees=360;
		rotationTimer = 0;
		tickCounter = 0;
	
		deathCount = 0;
			
		characterX = 0;
		characterY = 0;
		c = 0;
		randomDistance = 0;
		 
				  
		moving = false;
		fallingDown = false;
		paintCounter = 0;	

		angleFlipped = false;
		circleSpawned = false;
		// Circle 1 starts as the current circle, so touching it on the first launch is not a
		// landing.
		onCircle1 = true;
		retryShown = false;
		moveBlocked = false;
		
		highScoreSprite.setVisible(false);
		circleSprite1.setVisible(true);
		circleSprite2.setVisible(true);
		circleSprite3.setVisible(true);
		circleSprite4.setVisible(true);
		
		backgroundSprite.setPosition(0, 0);	//start from location 0,0		
		
		circleSprite1.setImage(circleImageOne, circleImageOne.getWidth(), circleImageOne.getHeight());
		circleSprite2.setImage(circleImageThree, circleImageThree.getWidth(), circleImageThree.getHeight());
		circleSprite3.setImage(circleImageFive, circleImageFive.getWidth(), circleImageFive.getHeight());
		circleSprite4.setImage(circleImageSeven, circleImageSeven.getWidth(), circleImageSeven.getHeight());

		// Circles are stacked upwards with random gaps between them
		try {
			// The return value is not read here; the call leaves its result in randomDistance,
			// which the next line uses as circle 1's x (30 to 139).
			randomInRange(30, 110);
			// Circle 1's bottom sits half a character height above the screen bottom.
			circleSprite1.setPosition(randomDistance,getHeight() - (circleImageOne.getHeight()+(characterImage.getHeight( )/2)));		
			// Each higher circle sits above the previous one by a random gap of 30 to 79 pixels
			// plus its own height; the x ranges differ per circle: 30 to 139, 30 to 79 and 50 to
			// 119.
			circleSprite2.setPosition(randomInRange(30,110), circleSprite1.getY() - randomInRange(30, 50)
					- circleSprite2.getHeight());
			circleSprite3.setPosition(randomInRange(30,50), circleSprite2.getY() - randomInRange(30, 50)
					- circleSprite3.getHeight());
			circleSprite4.setPosition(randomInRange(50,70),  circleSprite3.getY() - randomInRange(30, 50)
					- circleSprite4.getHeight());
			// The character's position is the circle's top-left plus half its size minus 15 on
			// each axis; drawGame uses the same formula for every circle.
			characterX = circleSprite1.getX()+ (circleSprite1.getWidth() / 2 - 15);
			characterY = circleSprite1.getY() + (circleSprite1.getHeight() / 2 - 15);
			playerSprite.setPosition(characterX, characterY);
			
			// Stars go anywhere from 30 to 159 across and from 0 to the screen height minus 1
			// down.
			starSprite.setPosition(randomInRange(30,130),randomInRange(0,getHeight()));
			starSprite1.setPosition(randomInRange(30,130),randomInRange(0,getHeight()));
			starSprite2.setPosition(randomInRange(30,130),randomInRange(0,getHeight()));
				
			groundY = circleSprite1.getY() + circleSprite1.getHeight();
		} catch (Exception exception) {
			System.out.println("init..");
		}

		highScoreSprite.setPosition(0, 0);
		
		random = new Random();
		// nextInt can be negative, so the remainder is -1, 0 or 1, and abs maps it to 0 or 1.
		skinType = Math.abs(random.nextInt() % 2);	
		orbitSize = 45;
		
	}

	/**
	 * This is the method used to detect whether the circles are below the screen and adding the new circles.
	 * The circle position is compared within the condition and we will replace the image. 
	 */

	private void respawnCircles() {
		
		//Circle one
		if (circleSprite1.getY() > getHeight()) {	
			System.out.println("circle size is 1" + 0);
			System.out.println("can yu see the changes 1 ?");
			// A circle is recycled once its top edge passes the screen bottom: it gets one of
			// twelve random pictures and is placed above the circle before it in the cycle 4, 1,
			// 2, 3, by a gap of 50 to 119 pixels plus its own height. The checks run in order 1 to
			// 4 within one call, so a circle moved earlier in the call is already at its new
			// height when the next one is stacked on it.
			Image image = randomCircleImage();
			circleSprite1.setImage(image, image.getWidth(), image.getHeight());
			// x is 30 to 139 for circle 1; circles 2, 3 and 4 use 30 to 79, 60 to 139 and 30 to
			// 129.
			circleSprite1.setPosition(
					randomInRange(30,110),
					circleSprite4.getY()
					- randomInRange(50, 70)
							- circleSprite1.getHeight());
			circlesRespawned = true;
		}
		
		//Circle two
		if (circleSprite2.getY() > getHeight()) {				
			System.out.println("circle size is 2" + 0);
			System.out.println("can yu see the changes ? 2 ");
			Image image = randomCircleImage();
			circleSprite2.setImage(image,image.getWidth(),image.getHeight());					
			circleSprite2.setPosition(
					randomInRange(30,50),
					circleSprite1.getY()
							- randomInRange(50, 70)
							- circleSprite2.getHeight());		
			circlesRespawned = true;	
			
		}	
		
		//Circle three
		if (circleSprite3.getY() > getHeight()) {	
			System.out.println("circle size is  3" + 0);
			System.out.println("can yu see the changes ? 3");
			Image image = randomCircleImage();
			circleSprite3.setImage(image,image.getWidth(),image.getHeight());	

			circleSprite3.setPosition(
							randomInRange(60,80),
							circleSprite2.getY()
									- randomInRange(50, 70)
									- circleSprite3.getHeight());
			circlesRespawned = true;
			
		}			
		
		//Circle four
		if (circleSprite4.getY() > getHeight()) {
			Image image = randomCircleImage();
			circleSprite4.setImage(image,image.getWidth(),image.getHeight());
	
			circleSprite4.setPosition(
					randomInRange(30,100),
					circleSprite3.getY()
							- randomInRange(50, 70)
							- circleSprite4.getHeight());		
			circlesRespawned = true;
			
		}				
	}
	
				
	/**
	 * Runs one frame. While retryShown is set it only counts frames and then draws the game-over
	 * popup. Otherwise it scrolls circles after a landing, either advances the orbit (key not
	 * held) or moves the launched character, tests landings and screen exits, paints everything
	 * and recycles circles. The countdown arc runs only while the round is live, and the
	 * high-score check runs in both cases.
	 */
	public final void drawGame(Graphics graphics) {
       
		System.out.println("disssssssssssssssss..........."+scrollDistance);
		System.out.println("in draw game value of circle bool is "+circleSpawned);
		
		 // The die theme is requested every frame after the round ends, but playSound plays it at
		 // most once until soundPlayed is cleared again.
		 if(retryShown) {
			 deathCount++;
			 System.out.println(" ua done with the game play "+deathCount);
			 playSound(0);
			 
			// From the 20th counted frame on, the popup is drawn each frame and gameOverFlag is
			// set, so the next saveBestScore records that a game has ended.
			if(deathCount>=20){
				System.out.println("chacter death is "+deathCount);
				// Game over screen
				System.out.println("game over method is being called here");
				try {
					gameOverFlag = 1;
					graphics.setColor(0x1E90FF);
					graphics.setFont(font);
					graphics.drawImage(popupImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
					// Retry and home icons sit in the bottom corners, placed using the pause
					// icon's size.
					graphics.drawImage(retryIcon, 0, getHeight() - pauseIcon.getHeight(), 0);
					graphics.drawImage(homeIcon, getWidth() - pauseIcon.getWidth(), getHeight() - pauseIcon.getHeight(), 0);
					graphics.setColor(0xF0E68C);
					System.out.println("Position of d explosions is "+playerSprite.getX()+"heeeedfdddddds y is "+playerSprite.getY());
					// Draws strings[16] near the top, then this round's score and the best score
					// after their labels.
					graphics.drawString(strings[16], getWidth() / 2, getHeight() / 6, Graphics.TOP | Graphics.HCENTER);
					graphics.drawString(strings[14] + ":" + roundScore, getWidth() / 2, getHeight() / 2 - 50, Graphics.TOP | Graphics.HCENTER);
					graphics.drawString(strings[3] + ":" + bestScore, getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
					System.out.println("width of character is "+playerSprite.getWidth()+"height of the character is "+playerSprite.getHeight());
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				
			}
		 }

		 else if (!retryShown) {

			 //Background as always

			backgroundSprite.paint(graphics);
			System.out.println("bestscore is "+bestScore+"score is "+roundScore);
						
			if(!circleSpawned) {
				System.out.println("Value of the circleBool is "+circleSpawned);
				circleSpawned = true;
				System.out.println("yavadh appa ? Big or Small ");
				System.out.println("Circle size is 0 is small " + 0);
				System.out.println("make the circle bool"+circleSpawned);

			}

			// After a landing, each frame moves the circles down 10 pixels while scoreStep counts
			// up by 10 toward scrollDistance and arcTimer is held at 0; the frame that finds
			// scoreStep has reached it still moves them once more. Example: scrollDistance 95
			// gives ten counting frames (scoreStep 10 to 100) plus the final one, 110 pixels in
			// all.
			if (moveBlocked) {
				if (scoreStep < scrollDistance) {
					System.out.println("inside if");
					scoreStep += 10;
					arcTimer = 0;
				} else {
					System.out.println("else working? ");
					moveBlocked = false;
					scoreStep = 0;
				}
				System.out.println("score incremented is "+roundScore);
				System.out.println("temporary score is "+0);
				System.out.println("Value of the d "+scrollDistance);
				circleSprite1.move(0, 10);
				circleSprite2.move(0, 10);
				circleSprite3.move(0, 10);
				circleSprite4.move(0, 10);
				// The high-score banner scrolls too, but at 7 pixels per frame.
				if(highScoreSprite.isVisible()) {
					System.out.println("shiggdfshhhhhhhh");
					highScoreSprite.move(0, 7);
				}
				System.out.println("jump height is "+0);
			
			  }
	
			System.out.println("m at the end....."+circleSprite2.getY());
			rotationTimer += 10;
			if (rotationTimer > 250) {
				rotationTimer = 0;
			}
			//checking bool
			if (!keyHeld&&!retryShown) {
				if(!angleFlipped){
					System.out.println("angle bool is "+angleFlipped);
					// Step bands by roundScore: up to 40, from 71 to 90 and from 241 to 260 the
					// outer else adds 5; otherwise 41-70, 91-120 and 261-280 add -5, 121-150,
					// 181-210 and 281-300 add 7, 151-180, 211-240 and 301-340 add -7, and above
					// 340 add 10. Example: a score of 130 adds 7.
					if(roundScore>40 && (roundScore<=70 || roundScore> 90) && (roundScore<=240 || roundScore>260)){
					if ((roundScore > 40 && roundScore <= 70) || (roundScore > 90 && roundScore <=120) || (roundScore > 260 && roundScore <=280)) {
						trajectoryAngle -= 5;
						
					} else if ((roundScore > 120 && roundScore <= 150) || (roundScore> 180 && roundScore <= 210) || (roundScore>280 && roundScore<=300)) {
						trajectoryAngle += 7;
					} else if ((roundScore > 150 && roundScore <= 180) || (roundScore> 210 && roundScore <= 240) || (roundScore>300 && roundScore<=340)) {
						trajectoryAngle -= 7;
					} else {
						trajectoryAngle += 10;
					}
					}
					else {
						trajectoryAngle+=5;
					}
				}
				else {
					System.out.println("Value for the angle bool will be "+angleFlipped);

					// Same bands with every sign reversed, so after the flip the picture turns
					// back the other way.
					if(roundScore>40 && (roundScore<=70 || roundScore> 90) && (roundScore<=240 || roundScore>260)){
						if ((roundScore > 40 && roundScore <= 70) || (roundScore > 90 && roundScore <=120) || (roundScore > 260 && roundScore <=280)) {
							trajectoryAngle += 5;
						} else if ((roundScore > 120 && roundScore <= 150) || (roundScore> 180 && roundScore <= 210) || (roundScore>280 && roundScore<=300)) {
							trajectoryAngle -= 7;
						} else if ((roundScore > 150 && roundScore <= 180) || (roundScore> 210 && roundScore <= 240) || (roundScore>300 && roundScore<=340)) {
							trajectoryAngle += 7;
						} else {
							trajectoryAngle -= 10;
						}
						}
						else {
							trajectoryAngle-=5;
						}
				}
				// The direction flips only when the running sum lands exactly on 180 or 0; a sum
				// that steps past either value keeps the current direction.
				if (trajectoryAngle == 180) {
					System.out.println("angle value is "+trajectoryAngle+"bool is "+angleFlipped);
					angleFlipped= true;
				} else if (trajectoryAngle== 0) {
					System.out.println("angle bool will be "+trajectoryAngle);

					angleFlipped= false;
				}

				// Before the flip the picture is turned by the negated angle, after it by the
				// angle itself; skinType picks the ordinary or the alien picture.
				if (!angleFlipped) {
					System.out.println("Angle value in if condition");
					if (skinType == 0) {
						System.out.println("Angle value is else if");
						rotatedImage = rotateImage(characterImage, -trajectoryAngle);
					} else {
						rotatedImage = rotateImage(alienImage,-trajectoryAngle);
					}
			

				} else if (angleFlipped) {
					if (skinType == 0) {
						System.out.println("Angle value is else if");
						rotatedImage = rotateImage(characterImage, trajectoryAngle);
					} else {
						rotatedImage = rotateImage(alienImage, trajectoryAngle);
					}

				}
				
				
				// The position angle uses the same bands as the unflipped picture angle but never
				// flips. It wraps instead: a decrease reaching 0 or less restarts at 360, and an
				// increase reaching 360 or more restarts at 0. Example: startGame's 360 plus 5
				// gives 365, which wraps to 0.
				if(roundScore>40 && (roundScore<=70 || roundScore> 90) && (roundScore<=240 || roundScore>260)){
				if ((roundScore > 40 && roundScore <= 70) || (roundScore > 90 && roundScore <=120) || (roundScore > 260 && roundScore <=280)) {
					trajectoryAngleDegrees-= 5;
					if (trajectoryAngleDegrees<= 0) {
						trajectoryAngleDegrees= 360;

					}
				} else if ((roundScore > 120 && roundScore <= 150) || (roundScore> 180 && roundScore <= 210) || (roundScore>280 && roundScore<=300)) {
					trajectoryAngleDegrees+= 7;
					if (trajectoryAngleDegrees>= 360) {
						trajectoryAngleDegrees= 0;

					}
				} else if ((roundScore > 150 && roundScore <= 180) || (roundScore> 210 && roundScore <= 240) || (roundScore>300 && roundScore<=340)) {
					trajectoryAngleDegrees-= 7;
					if (trajectoryAngleDegrees<= 0) {
						trajectoryAngleDegrees= 360;

					}
				} else {
					trajectoryAngleDegrees+= 10;
					if (trajectoryAngleDegrees>= 360) {
						trajectoryAngleDegrees= 0;

					}
				}
				}
				else {
					trajectoryAngleDegrees+=5;
					if (trajectoryAngleDegrees>= 360) {
						trajectoryAngleDegrees= 0;
					}
				}
				
				// Offset of the character from the circle centre along the current angle
				System.out.println("Radians value is " + Math.PI * trajectoryAngleDegrees / 180);
				// sin gives the horizontal and cos the vertical offset, so 0 degrees puts the
				// character straight below the circle centre and 90 degrees to its right; with
				// radius 45, 90 degrees gives offsetX 45 and offsetY 0.
				float sa = (float) Math.sin((Math.PI * trajectoryAngleDegrees / 180));
				
				float ca = (float) Math.cos((Math.PI * trajectoryAngleDegrees / 180));
				System.out.println("sa..."+sa);
				System.out.println("ca....."+ca);
				
			    System.out.println("Bigger rotation...");

			    // Any orbitSize other than 45 or 40 leaves the previous offsets in place.
			    if (orbitSize ==45) {
			    	offsetX = (int) (45 * sa);
			    	offsetY = (int) (45 * ca);
			    }
			    else if(orbitSize == 40) {
			    	offsetX = (int) (35 * sa);
			    	offsetY = (int) (35 * ca);
			    }

				System.out.println("isa .... " + offsetX);
				System.out.println("ica .... " + offsetY);
				// A fresh sprite is built from the rotated picture every orbit frame, which drops
				// any transform or explosion frame left on the old one, so its position has to be
				// set again below.
				playerSprite = new Sprite(rotatedImage);
				
				System.out.println("blaxxxxxxx    "+characterX+"         bayyyyyy  "+characterY);

				// The position of the character is first defined in accordance with the respective conditions. 

				if (!jumped) {
					System.out.println("oly once i shud see this ......" );
						// Before any landing the orbit centre is circle 1; after one,
						// circleLandedOn selects the circle.
						characterX = circleSprite1.getX() + (circleSprite1.getWidth() / 2 - 15);
						characterY = circleSprite1.getY() + (circleSprite1.getHeight() / 2 - 15);

					
				}
				if (jumped && circleLandedOn == 4) {
					System.out.println("1st circle jump");

						characterX = circleSprite1.getX()+ (circleSprite1.getWidth() / 2 - 15);
						characterY = circleSprite1.getY() + (circleSprite1.getHeight() / 2 - 15);
					
				} else if (jumped && circleLandedOn == 1) {
					System.out.println("2nd circle jump");


						characterX = circleSprite2.getX() + (circleSprite2.getWidth() / 2 - 15);
						characterY = circleSprite2.getY() + (circleSprite2.getHeight() / 2 - 15);
					
				} else if (jumped && circleLandedOn == 2) {
					System.out.println("3rd circle jump");

						characterX = circleSprite3.getX()+ (circleSprite3.getWidth() / 2 - 15);
						characterY = circleSprite3.getY() + (circleSprite3.getHeight() / 2- 15);
					
				} else if (jumped && circleLandedOn == 3) {

					System.out.println("4th circle jump");
						characterX = circleSprite4.getX() + (circleSprite4.getWidth() / 2 - 15);
						characterY = circleSprite4.getY() + (circleSprite4.getHeight() / 2 - 15);
					
				}
				System.out.println("pos====8");
				// The final position is the circle-derived point plus the orbit offset; e.g. a
				// circle at x 50 with width 60 gives characterX 65, and at 90 degrees on radius 45
				// the sprite is placed at x 110.
				playerSprite.setPosition(characterX
						+ offsetX, 
						characterY
						+ offsetY);
				// Stars jump to new random places every orbit frame, from 30 to 139 across.
				starSprite.setPosition(randomInRange(30,110),randomInRange(0,getHeight()));
				starSprite1.setPosition(randomInRange(30,110),randomInRange(0,getHeight()));
				starSprite2.setPosition(randomInRange(30,110),randomInRange(0,getHeight()));
			
			} else {

				System.out.println("character should start moving noww");				
				if (!retryShown) {
					// Flight: each frame moves the sprite by a fixed 10-pixel step per axis,
					// chosen by the range the launch angle falls in.
					if (moving) {
						
						
						System.out.println("value of 3 times move bool is  " + moving);
						System.out.println("Angle direction the move bool will be " + moving);
						
						
						// The launch direction is the orbit angle at the moment of launch; it
						// stays fixed during flight because the orbit branch does not run while
						// keyHeld is set.
						float angle = trajectoryAngleDegrees;
						
						System.out.println("lets roll in the specified angle " + angle);
						
						
						double radians = (Math.PI * angle / 180);

						System.out.println("where the value of the double is " + radians);
						
						
						float cos_angle = (float) Math.cos(radians);
						
						float sin_angle = (float) Math.sin(radians);
						
						System.out.println("the cos_angle value is " + cos_angle);
						System.out.println("the sin_angle value is " + sin_angle);
						
						
						float xd = cos_angle * 30;
						float yd = sin_angle * 30;
						
						int x = (int) xd;
					
						int y = (int) yd;
						
						System.out.println("the xd value is " + x);
						System.out.println("the yd value is " + y);
						
						System.out.println("VAlue of collison detect is " + 0);
						
						
						// Range table: up to 90 degrees moves right and down, above 90 up to 150
						// right and up, up to 190 straight up, up to 220 left and up, up to 250
						// left, up to 320 left and down, and above 320 left and up. Example: a
						// launch at 120 degrees moves (10, -10) each frame.
						if (angle <= 50) {
							System.out.println("pos====0");
							playerSprite.move(10,10);
		
						}
						if (angle > 50&& angle <= 75) {
							System.out.println("pos====01");
							playerSprite.move(10,10);
		
						}
						
							if (angle > 75
									&& angle <= 90) {
								System.out.println("m less than 90");
								System.out.println("pos====1");
	
								playerSprite.move(10,10);
							}
		
							if (angle > 90
									&& angle <= 150) {
								System.out.println("m less than 160");
								System.out.println("pos====2");
								
								System.out.println("value of yd in direction angle will be " + y);
	
								playerSprite.move(10,-10);
							}
		
							if (angle > 150
									&& angle <= 190) { 
		
								System.out.println("strrrrrraaaaaighttttt");
								System.out.println("pos====3");
								System.out.println("vlaue in yd pos ===3 "+y);
								
								playerSprite.move(0,-10);
							}
		
							if (angle > 190
									&& angle <= 220) {
								System.out.println("m less than 270");
								System.out.println("pos====4");
								playerSprite.move(-10,-10);
							}
							
		
							if (angle > 220
									&& angle <= 250) {
								playerSprite.move(-10,0);						

							}
		
							if (angle > 250
									&& angle <= 320) {
								System.out.println("m less than 360");
								System.out.println("pos====5");
								
								playerSprite.move(-10,10);

							}
		
							if (angle >320 && angle <= 360) {
								System.out.println("checking the downwards jump ");
								playerSprite.move(-10,-10);
						}
		
							
							// Landing on one of the circles, or leaving the screen
							if(!retryShown) {		
						// Pixel-level collision with a circle counts as a landing only while
						// flying and only if that circle is not the current one; the landing stops
						// the music, plays the landing sound, ends the flight, sets the scroll
						// distance and moveBlocked, resets both angles and marks this circle
						// current.
						if (playerSprite.collidesWith(circleSprite1, true) && moving && !onCircle1) {
		
							stopMusic();
							playSound(1);
							
							if(roundScore>0) {
							// For circle 1 the scroll distance is refreshed only once some score
							// exists, so a touch at score 0 reuses the previous value.
							scrollDistance = groundY - circleSprite1.getY()- circleSprite1.getHeight()-15;
							}
							System.out.println("syou............sss......"+scrollDistance);
							System.out.println("collision with the circle 1 "+circleSprite1.getHeight());
							System.out.println("x position of the character is 1 "+playerSprite.getX());
							moving = false;
							jumped = true;
		
							keyHeld = false;
							
							System.out.println("value angle is 1 "+ trajectoryAngle);
							
		
							trajectoryAngle = 0;	
							
							System.out.println("t value printed is 1"+trajectoryAngleDegrees);
							
							
							
							// Every branch of the tests below sets both angles to 0, so whichever
							// way the character arrives, the orbit restarts from angle 0.
							if (!(trajectoryAngleDegrees >= 90
									&& trajectoryAngleDegrees <= 155)) {
								if(playerSprite.getX() > circleSprite1.getX()+circleSprite1.getWidth()/2){
								
								} 
								
							}
							
							if ((trajectoryAngleDegrees > 155 && trajectoryAngleDegrees <= 220)
									|| !(trajectoryAngleDegrees > 220 && trajectoryAngleDegrees <= 270) && playerSprite.getX() <= circleSprite1.getX()+circleSprite1.getWidth()/2) {
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							}
							else  { 
							trajectoryAngleDegrees= 0;
							trajectoryAngle = 0;

							
							}
							
							circleLandedOn = 4;
							
							// Once circles have been recycled, the landed circle's width decides
							// the radius: a width equal to that of the 1.png picture gives
							// orbitSize 45, and any other width gives 40.
							if(circlesRespawned) {
								if(circleSprite1.getWidth()==circleImageOne.getWidth()) {
									orbitSize = 45;
								}
								else {
									orbitSize =40;

								}
							}
		
							System.out.println(" Circle is 1 ");
							// Blocks the fire key and starts the scroll at the top of the next
							// frame.
							moveBlocked = true;
							
							onCircle1= true;
							onCircle2= false;
							onCircle3= false;
							onCircle4= false;
						
		
						} 
						if (playerSprite.collidesWith(circleSprite2, true)
								&& moving && !onCircle2) {
							stopMusic();
							playSound(1);
						
							// Example: groundY 300, a circle top at 180 and a height of 40 give
							// 300 - 180 - 40 - 15 = 65 pixels to scroll.
							scrollDistance = groundY - circleSprite2.getY()- circleSprite2.getHeight()-15;
							System.out.println("  dista    "+scrollDistance+"          "+circleSprite2.getY());
		
							moving = false;
						
							jumped = true;
							circleLandedOn = 1;
							keyHeld = false;
							
							System.out.println("value angle is 2 "+ trajectoryAngle);
		
							System.out.println("t value printed is 2"+trajectoryAngleDegrees);
							
								
							if ((trajectoryAngleDegrees >= 90 && trajectoryAngleDegrees <= 155)
									|| playerSprite.getX() < circleSprite2.getX()+circleSprite2.getWidth()/2) {
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							}
							if ((trajectoryAngleDegrees > 155 && trajectoryAngleDegrees <= 220)
									|| !(trajectoryAngleDegrees > 220 && trajectoryAngleDegrees <= 270)&& playerSprite.getX() <= circleSprite2.getX()+circleSprite2.getWidth()/2) {
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							} else {
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							}
		
							if(circlesRespawned) {
								if(circleSprite2.getWidth()==circleImageOne.getWidth()) {
									orbitSize = 45;
								}
								else {
									orbitSize =40;

								}
							}
							System.out.println("x position of the character is 2"+playerSprite.getX()+" y position is "+playerSprite.getY());
							moveBlocked= true;
							onCircle1= false;
							onCircle2= true;
							onCircle3= false;
							onCircle4= false;
						} 
						if (playerSprite.collidesWith(circleSprite3, true)
								&& moving && !onCircle3) {
							scrollDistance = groundY - circleSprite3.getY()- circleSprite3.getHeight()-15;
							
							stopMusic();
							playSound(1);
		
							moving = false;
							jumped = true;
		
							keyHeld = false;
		
							System.out.println("value angle is 3 "+ trajectoryAngle);
							
		
							System.out.println("t value printed is 3"+trajectoryAngleDegrees);
							
							
							if ((trajectoryAngleDegrees >= 90 && trajectoryAngleDegrees <= 155) 
									|| playerSprite.getX() < circleSprite3.getX()+circleSprite3.getWidth()/2){
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							}
							
							if ((trajectoryAngleDegrees > 155 && trajectoryAngleDegrees <= 220)
									|| !(trajectoryAngleDegrees > 220 && trajectoryAngleDegrees <= 270)&& playerSprite.getX() <= circleSprite3.getX()+circleSprite3.getWidth()/2) {
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							} else {
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							}
		
							if(circlesRespawned) {
								if(circleSprite3.getWidth()==circleImageOne.getWidth()) {
									orbitSize = 45;
								}
								else {
									orbitSize =40;

								}
							}
							moveBlocked = true;
							circleLandedOn = 2;
		
							System.out.println(" Circle is 3 ");
							System.out.println("x position of the character is 3"+playerSprite.getX());
							onCircle1= false;
							onCircle2= false;
							onCircle3= true;
							onCircle4= false;
						} 
						
						if (playerSprite.collidesWith(circleSprite4, true)
								&& moving && !onCircle4) {
							
							scrollDistance = groundY - circleSprite4.getY()- circleSprite4.getHeight()-15;
							
							stopMusic();
							playSound(1);
		
							moving = false;
							
							jumped = true;
		
							keyHeld = false;
		
							System.out.println("value angle is 4 "+ trajectoryAngle);
							System.out.println("t value printed is 4"+trajectoryAngleDegrees);
							if ((trajectoryAngleDegrees >= 90 && trajectoryAngleDegrees <= 155) 
									|| playerSprite.getX() < circleSprite4.getX()+circleSprite4.getWidth()/2){
						
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							}
							if ((trajectoryAngleDegrees > 155 && trajectoryAngleDegrees <= 220)
									|| !(trajectoryAngleDegrees > 220 && trajectoryAngleDegrees <= 270) && playerSprite.getX() <= circleSprite4.getX()+circleSprite4.getWidth()/2) {
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							} else {
								trajectoryAngleDegrees= 0;
								trajectoryAngle = 0;
							}

							moveBlocked = true;
							circleLandedOn = 3;
		
							System.out.println(" Circle is 4 ");
							System.out.println("x position of the character is 4"+playerSprite.getX());
							if(circlesRespawned) {
								if(circleSprite4.getWidth()==circleImageOne.getWidth()) {
									orbitSize = 45;
								}
								else {
									orbitSize =40;

								}
							}
							onCircle1= false;
							onCircle2= false;
							onCircle3= false;
							onCircle4= true;

						} 
		
						
			else if (playerSprite.getX() < 0) {
				// Left the screen on the left side: explode
				playerSprite.setTransform(Sprite.TRANS_NONE);
				// Leaving the left edge: the sprite switches to the four-frame explosion sheet,
				// sits at the left edge shifted up by half its new height, advances one frame, and
				// the round ends.
				playerSprite.setImage(explosionImage, explosionImage.getWidth() / 4,explosionImage.getHeight());
				System.out.println("position of the explosion is "+playerSprite.getX()+"position of y b4 is "+playerSprite.getY());
				playerSprite.setPosition(0, playerSprite.getY() - playerSprite.getHeight()/2);
				playerSprite.nextFrame();
				System.out.println("position of the explosion is "+playerSprite.getX()+"position of y is "+playerSprite.getY());
				onCircle1 = true;
				onCircle2 = true;
				onCircle3 = true;
				onCircle4 = true;
				retryShown = true;
			} 
							
			else if (playerSprite.getY()+playerSprite.getHeight()/2< 0
					&& moving) {
				// Rising past the top edge stops the flight; the following frames take the fall
				// branch below because keyHeld stays set.
				fallingDown = true;
				moving = false;
				
				System.out.println("xpos value in the boolean is"+fallingDown);
				
			}

		if(fallingDown) {
			playerSprite.setTransform(Sprite.TRANS_ROT180);
			System.out.println("character moving downwards");
				
				
			} else if (!retryShown
					&& playerSprite.getX() > getWidth()
					&& moving && keyHeld) {
					// Left the screen on the right side: explode
					moving = false;
					jumped = true;
					keyHeld = false;
					System.out.println("before image is null");
					rotatedImage=null;
					System.out.println("rectangle is 1 here ");
					System.out.println("value angle is 3 "+trajectoryAngle);
					
					System.out.println("t value printed is 3"+trajectoryAngleDegrees);
					System.out.println("x position of the character is 5"+playerSprite.getX());
					
					playerSprite.setTransform(Sprite.TRANS_NONE);
					playerSprite.setImage(explosionImage, explosionImage.getWidth()/4, explosionImage.getHeight());
					playerSprite.nextFrame();
					playerSprite.setPosition(getWidth(), playerSprite.getY() - playerSprite.getHeight()/2);
					playerSprite.setTransform(Sprite.TRANS_MIRROR);
					System.out.println("Position of blacky character is "+playerSprite.getX()+"Position of the y  is "+playerSprite.getY());
					onCircle1 = true;
					onCircle2 = true;
					onCircle3 = true;
					onCircle4 = true;
					retryShown = true;
					
				}	
		
			}
			
			System.out.println("m b4 move it bBY "+moving);

				// The score rises by one for each frame spent flying.
				if (!retryShown) {
			
						roundScore++;  
				
				}
			} else {
				
				// Reached with the key held but not flying: either the launch starts on this
				// frame, or, after the character went off the top, it falls 25 pixels per frame
				// with the circles hidden until it drops below the screen and the round ends.
				if ((keyHeld)&&!fallingDown) {
					System.out.println("in the else statement keypress bool "+keyHeld);
					moving = true;
					jumped = false;
					System.out.println("moveeeeeing is ..."+jumped);
				}
				else {
				     playerSprite.move(0,25);
					 circleSprite1.setVisible(false);
					 circleSprite2.setVisible(false);
				     circleSprite3.setVisible(false);
					 circleSprite4.setVisible(false);
					 if(playerSprite.getY()>getHeight()) {
						 System.out.println("Moving downwards soon ");
						 retryShown = true;
					 }
				}
				
			}
				}
			}

			// Once the character is below the screen, all four circle flags are set so no landing
			// can fire.
			if (playerSprite.getY() > getHeight()) {
				System.out.println("Character wnt below the screen ");
				System.out.println("yposition of character is "+playerSprite.getY());
				onCircle1 =true;
				onCircle2 =true;
				onCircle3 =true;
				onCircle4 =true;	
			}
				
			//Star implementation
			if (paintCounter > 5) {
				// Stars are painted only on frames where paintCounter has passed 5, and the count
				// then restarts, so they appear once every six frames.
				starSprite.paint(graphics);
				starSprite1.paint(graphics);
				starSprite2.paint(graphics);
				paintCounter = 0; //Refresh star in interval
			}
			
			circleSprite1.paint(graphics);
			circleSprite2.paint(graphics);
			circleSprite3.paint(graphics);
			circleSprite4.paint(graphics);
			playerSprite.paint(graphics);
			highScoreSprite.paint(graphics);
			graphics.drawString("" + roundScore, getWidth() - 25, 9,Graphics.RIGHT | Graphics.TOP);
			graphics.drawImage(pauseIcon,getWidth()-pauseIcon.getWidth(),getHeight()-pauseIcon.getHeight(),0);
			
			
			// Recycling runs after painting, so moved circles first appear on the next frame.
			respawnCircles();
}
		
		

		// Countdown arc, advanced only while the round is running
		if (!retryShown) {
			// The arc starts at the top (90 degrees) and its sweep of 360 - arcTimer shrinks by 3
			// degrees per frame: green up to 180, yellow up to 270, then red. From 0 it reaches
			// 360 after 120 frames, and the following frame ends the round.
			if (arcTimer <= 180) {

				graphics.setColor(COLOR_GREEN);
			} else if (arcTimer > 180&&arcTimer<=270) {
				graphics.setColor(255, 255, 0);

			} else {
				graphics.setColor(COLOR_RED);
			}
		
			graphics.fillArc(0, 0, 30, 30, 90, 360-arcTimer);
			graphics.setColor(COLOR_ORANGE);
			paintCounter++;
			if (skinType == 0) {
				// The HUD picture of the current skin is rotated 180 degrees anew each frame and
				// drawn over the arc at the top-left.
				rotatedHudImage = rotateImage(characterImage, 180);
				graphics.drawImage(rotatedHudImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			} else {
				rotatedHudImage = rotateImage(alienImage, 180);
				graphics.drawImage(rotatedHudImage, 0, 0, Graphics.TOP | Graphics.LEFT);
			}
			
			if (arcTimer < 360) {
				arcTimer += 3;
			
			} else {
				
				retryShown = true;
			}

		}

		// High score recognition
		if (bestScore < roundScore && bestScore != 0 && gameOverFlag == 1) {
			// The banner shows only when a previous non-zero best exists, a game-over has been
			// recorded in gameOverFlag, and this round's score beats the best; this test has to
			// come before bestScore is raised below, since afterwards the score no longer exceeds
			// it.
			System.out.println("high score sprite visible aa ?");
			highScoreSprite.setVisible(true);

		} 
		if (bestScore < roundScore) {
			bestScore = roundScore;
		}
	
	}		    
	
	private Image randomCircleImage() {

		Image image = null;
		// abs of the remainder of nextInt by 12 is 0 to 11, plus 1 gives a picture number from 1
		// to 12.
		int choice = Math.abs(random.nextInt() % 12) + 1;

		try {
			if (choice == 1) {
				image = Image.createImage("/1.png");

			}
			if (choice == 2) {
				image = Image.createImage("/2.png");

			}
			if (choice == 3) {
				image = Image.createImage("/3.png");

			}
			if (choice == 4) {
				image = Image.createImage("/4.png");
			}

			if (choice == 5) {
				image = Image.createImage("/5.png");
			}
			if (choice == 6) {
				image = Image.createImage("/6.png");

			}
			if (choice == 7) {
				image = Image.createImage("/7.png");

			}
			if (choice == 8) {
				image = Image.createImage("/8.png");
			}
			if (choice == 9) {
				image = Image.createImage("/9.png");
			}

			if (choice == 10) {
				image = Image.createImage("/10.png");
			}
			if (choice == 11) {
				image = Image.createImage("/11.png");
			}
			if (choice == 12) {
				image = Image.createImage("/12.png");
			}
		} catch (Exception exception) {
			System.out.println("sset image isssuessss");

		}

		// If loading throws, the exception is only printed and null is returned.
		return image;
	}
	
	/** 
	 * @return A Randomly generated distances between the cirlces so they will be more dynamic and new. 
	 */
	
	private int randomInRange(int min, int spread) {
		// Returns min plus abs of the remainder of nextInt by spread, so min to min + spread - 1;
		// e.g. randomInRange(30, 50) is 30 to 79. It also stores the result in randomDistance, and
		// a spread of 0 makes the remainder throw ArithmeticException.
		randomDistance = Math.abs(random.nextInt() % spread);
		randomDistance += min; 
		System.out.println("the randGen distance between the circle  is"+randomDistance);
		return randomDistance;
	}
	
	/**
	 * Turns an image by angle degrees about its centre into a new image of the same width and
	 * height, using nearest-neighbour sampling in 8-bit fixed point: for each output pixel it
	 * steps through the source along the rotated axes and copies the pixel found there. Source
	 * points outside the image are clamped to the nearest edge, so corners not covered by the
	 * rotation repeat edge pixels. Alpha is kept by creating the result with processAlpha true.
	 */
	private Image rotateImage(Image src, float angle){

        int width = src.getWidth();                

        int height = src.getHeight();

        // Extract a int array of pixels from the source image

        int[] rgbIn = new int[width*height];

        src.getRGB(rgbIn, 0, width, 0, 0, width, height);

        // Create a int array for the destination image

        int[] rgbOut = new int[width*height];

// It's a fixed-point calculation with 8 bits after the dot
System.out.println("value later of the x is ");
// the origin is shifted to the center of the image
float a =0;
float b=0;
                // x0 starts at -height/2 for the first output row and gains 1 per row, giving each
                // row's offset from the centre.
                int x0 = -(height >> 1);

a =  (float) Math.sin((Math.PI * angle / 180));
b =  (float) Math.cos((Math.PI * angle / 180));

               // Sine and cosine scaled by 256 are 8-bit fixed point numbers, where 256 stands for
               // 1.0.
               int a_factor = (int)(256*a);
                int b_factor = (int)(256*b);             
               for (int y = 0; y < height; y++) {
                      // Starting source point of the row in fixed point. Example at angle 0:
                      // a_factor 0 and b_factor 256 give x1 = 0 and y1 = y * 256, so u runs 0, 1,
                      // 2 along the row and v = y, copying the image unchanged.
                      int x1 = x0*a_factor - (width >> 1)*b_factor + ((width >> 1) << 8);
               int y1 = x0*b_factor + (width >> 1)*a_factor + ((height >> 1) << 8);

// Start with the rotation center coordinates in fixed point

             int pixPos = y*width;

                      for (int x = 0; x < width; x++) {
                              // Shifting right by 8 drops the fraction, and the clamps below keep
                              // the index inside rgbIn even when the rotated point leaves the
                              // image.
                              int u = x1 >> 8;

                             int v = y1 >> 8;

                              if (u < 0) u = 0;

                             if (v < 0) v = 0;

                             if (u > width-1) u = width-1;

                             if (v > height-1) v = height-1;

                            rgbOut[pixPos++] = rgbIn[u+v*width];

                             // Moving one output pixel to the right moves the source point by
                             // (cos, -sin) in fixed point.
                             x1 += b_factor;

                              y1 -= a_factor;

                      }

                    x0++;             

               }
          return Image.createRGBImage(rgbOut, width, height, true);

       }
	
	/**
	 * Creates the timer only when none exists, so repeated calls do not stack tasks; the
	 * FlagCheckTask first runs after frameCounter milliseconds and then every 100 ms.
	 */
	public final void startTimer() {
		// Starts the game timer if it is not running
		 if (timer == null) {
             timer = new Timer();
             timerTask = new FlagCheckTask(this);
             timer.schedule(timerTask,frameCounter,100);
         }
     }
		
	
	
	/**
	 * A cancelled java.util.Timer cannot be scheduled again, so clearing the field lets startTimer
	 * build a new one.
	 */
	public final void stopTimer() {
		 if (timer != null) {
		        timer.cancel();
		        timer = null;
             }
	}
	
	/**
	 * Launches the character when key 5 or the FIRE action arrives, but not during a post-landing
	 * scroll (moveBlocked) or while a launch is already under way (keyHeld).
	 */
	public final void handleKey(final int keyCode) {
		int keyAction = getGameAction(keyCode);
		System.out.println("Entered the key press");
		if ((keyCode == KEY_NUM5 ||keyAction == Canvas.FIRE)&&!moveBlocked&&!keyHeld) {
			System.out.println("Value of keypress bool in in game"+keyHeld);

				keyHeld = true;
				moving = true;
				System.out.println("value of the move bool when the key is pressed fire  "+moving);
								
				if (playerSprite != null) {
					System.out.println("pos====6");
					if (!retryShown) {
						// Moves the sprite's top-left by half its size, to where its centre was,
						// and clears soundPlayed so the next landing or game-over sound can play.
						playerSprite.setPosition(playerSprite.getX() + playerSprite.getWidth() / 2,playerSprite.getY() + playerSprite.getHeight() / 2);
						soundPlayed = 0;
					}
					System.out.println("character angel is "+trajectoryAngle);
					
				}
		}
		System.out.println("out of the key press now");
	}

	/**
	 * Raises bestScore to this round's score if that is higher, then replaces the stored records
	 * with two values, the best score followed by gameOverFlag.
	 */
	public final void saveBestScore() {
		if (bestScore < roundScore) {
			bestScore = roundScore;
		}
		/*
		 * This method is to get the highscore from RMS
		 */
		
		this.scoreStore.open("BestScore");
		highScores = this.scoreStore.readAll(); 
		this.scoreStore.close();
	/* The highScores vector will be cleared and the best score and flag
	 * will be written to RMS after removing the previous recordstore
	 */
		
		if (this.highScores.size() > 0) {
			String dbName = "BestScore";
			// If the store already has records, it is deleted outright before writing so the new
			// pair does not follow the old ones; listRecordStores returns null when the MIDlet has
			// no stores, and then no delete is tried.
			String[] tmp = RecordStore.listRecordStores();
			if (tmp != null) {
				try {
					RecordStore.deleteRecordStore(dbName);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			this.highScores.removeAllElements();			
		}
		this.scoreStore.open("BestScore");
		
		// These two writes must stay in this order, because the constructor reads index 0 as the
		// best score and index 1 as the flag.
		this.scoreStore.write(String.valueOf(bestScore));
		this.scoreStore.write(String.valueOf(gameOverFlag));

		this.scoreStore.close();
	
		
		
	}

	/**
	 * Plays sound 0 (the die theme) or 1 (the powerup effect) at most once until soundPlayed is
	 * cleared again, which handleKey does on each launch; any other sound number only sets the
	 * guard.
	 */
	private void playSound(int sound) {

		System.out.println("inside the play area .. ");
		if (soundPlayed == 0) {
			System.out.println("soundddddddddd is 0 ");
			if (sound == 0) {
				System.out.println("m 111111111111111111111a");
				
				playDieTheme();
				
				
			}	else if (sound == 1) {
				System.out.println("2222222222222222222222222");
				
		try {
			playSfx("powerup.mid");
			// With sound disabled, the effect player is stopped instead of started; any exception
			// is printed, and the guard is still set afterwards.
			if (soundEnabled) { 
			if (sfxPlayer != null) {
				sfxPlayer.start();
			}
				} else {
					if (sfxPlayer != null) {
						sfxPlayer.stop();
					}
				}
			} catch (MediaException exception) {
				System.out.println("************2**************" + exception);
				exception.printStackTrace();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
					
			}
			soundPlayed = 1;
		}
		
	}
	/*
	 * Stops the audio and closes the MIDlet.
	 */
	 
	public final void onGameEnd(){
		stopMusic();
		stopSfx();
		try {
			midlet.destroyApp(false);
		} catch (Exception exception) {
			System.out.println("errrorrrrrr");
			exception.printStackTrace();
		}
		// Runs even when destroyApp threw, since that exception is only printed.
		midlet.notifyDestroyed();

	}
	   
}

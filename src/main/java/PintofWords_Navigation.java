import processing.core.PApplet;
import processing.core.PImage;

public class PintofWords_Navigation extends PApplet {

	Button[] button;
	Library[] library;
	Pub[] Pub;

	// list of screens
	int viewHomepage = 0;
	int viewLibrary = 1;
	int viewRead = 2;
	int viewReadings = 3;
	int viewMap = 4;
	int viewInvite = 5;
	int viewExit = 6;
	int viewLibraryIN = 7;
	int viewBook = 8;
	int viewEvent = 9;
	
	// some initial screen settings
	int pizzinoYEP = 0;
	int screenMode = viewHomepage; 

	// different types of PImage
	PImage home, buttons, back;
	PImage menuLibrary, menuReadBackground, menuRead, menuReadings, menuMap, menuInvite;
	PImage libraryIN, titleBookOff, upload;
	PImage backVERT;
	PImage bookFantasy;
	PImage Pub_event, Pub_SharkOn;
	PImage keyboard, Add;
	PImage pizzino;

	public void setup() {
		size(480, 320);
		 
		smooth();

		loadImages(); // import image files
		createButton(); // creation of the 6 icons
		createLibrary(); // creation of the 6 library covers
		createPub(); // creation of the Pubs

		bx = 100.0f;
		by = 100.0f;
		numberOfLetters = 8; // number of typed letters in the keyboard
	}

	public void draw() {
		background(0);
		// This runs every frame on every screen, so every view drawn at x_position, y_position
		// scrolls too.
		updateBackground(); // check mouse position in respect to the homepage

		// view of all the screens
		if (screenMode == viewHomepage) {
			drawHomepage();
		} else if (screenMode == viewLibrary) {
			drawLibrary();
		} else if (screenMode == viewLibraryIN) {
			drawLibraryIN();
		} else if (screenMode == viewBook) {
			drawBook();
		} else if (screenMode == viewRead) {
			drawRead();
		} else if (screenMode == viewReadings) {
			drawReadings();
		} else if (screenMode == viewMap) {
			drawMap();
		} else if (screenMode == viewEvent) {
			drawEvent();	
		} else if (screenMode == viewInvite) {
			drawInvite();
		} else if (screenMode == viewExit) {
			drawExit();
		}
	}

	public void mousePressed() {
		// The grab offset is stored at press time, so dragging moves the background from where it
		// is instead of jumping it to the mouse.
		mousePressedBackground();

		// On the homepage, a click is resolved by reading the pixel of buttons.png under the
		// mouse, shifted by the scroll position. Each exact ARGB color selects one screen. Any
		// other color leaves screenMode unchanged.
		if (screenMode == viewHomepage) {

			// macro area of all the "buttons"
			int value = buttons.get(PApplet.parseInt(mouseX - x_position),
					PApplet.parseInt(mouseY - y_position));

			// click events on the homepage (Library, Map, Readings, Read, Invite, Exit)
			if (value == 0xFFFF6400) {
				screenMode = viewReadings;
			}
			if (value == 0xFFFF1600) {
				screenMode = viewMap;
			}
			if (value == 0xFF0078FF) {
				screenMode = viewLibrary;
			}
			if (value == 0xFF0028FF) {
				screenMode = viewRead;
			}
			if (value == 0xFFFF00D2) {
				screenMode = viewInvite;
			}
			if (value == 0xFF00FFA0) {
				screenMode = viewExit;
			}
			// the press ends here, so the opened screen's back button, at the same spot, is not
			// pressed too
			if (screenMode != viewHomepage) mousePressed = false;
		} 
		else if (screenMode == viewInvite) {
			// bover was computed by drawInvite on the previous frame, so the note locks only when
			// the press starts over it.
			if (bover) {
				locked = true;
			} else {
				locked = false;
			}
			// Keeping the grab offset stops the note from jumping its corner to the mouse while
			// dragging.
			bdifx = mouseX - bx;
			bdify = mouseY - by;
		} 
		else if (screenMode == viewReadings) {
			// With numberOfLetters 8, counter stops at 10. The keyboard shows for clicks 1 to 8
			// and hides from the 9th, and counter is never reset.
			if(counter <= numberOfLetters + 1){
			counter = counter + 1; // when the screenmode == viewReading     it checks the counter value
			}
		}
		println("screenMode = " +screenMode);
	}

	public void mouseDragged() {
		if (locked) {
			bx = mouseX - bdifx;
			by = mouseY - bdify;
		}
	}

	public void mouseReleased() {
		locked = false;
	}

	// load images from /data folder
	public void loadImages() {
		buttons = loadImage("buttons.png");
		home = loadImage("homepage.jpg");

		menuLibrary = loadImage("menuLibrary.png");
		menuRead = loadImage("readOn.png");
		menuReadBackground = loadImage("readBackground.jpg");
		menuReadings = loadImage("readings.png"); 
		menuMap = loadImage("map.png");
		menuInvite = loadImage("invite.png");
		back = loadImage("backButton.png");

		libraryIN = loadImage("libraryIN.png");
		titleBookOff = loadImage("titleBookOff.png"); 
		upload = loadImage("upload.png");

		backVERT = loadImage("backButtonVERT.png");

		bookFantasy = loadImage("bookLibrary.png");
		Pub_event = loadImage("events.png");
		Pub_SharkOn = loadImage("SharkPubon.png");
		
		keyboard = loadImage("keyboard.png");
		Add = loadImage("add.png");
		pizzino = loadImage("toil.png");		
	}

	public void drawRead() {

		image(menuReadBackground, x_position, y_position);
		image(menuRead, 0, 0);

// back button, when pressed brings you back to the homepage		
		image(back, 0, 0);
		// Buttons are polled every frame while the mouse is held, so the screen switches as soon
		// as the button is down, not on release.
		if (mousePressed && (mouseX > 430) && (mouseX < 470) & (mouseY > 260)
				& (mouseY < 311)) {
			moveCheck = true;
			screenMode = viewHomepage;
		}
// button area, when pressed the background turns white
		if (mousePressed && (mouseX > 45) && (mouseX < 145) & (mouseY > 40)
				& (mouseY < 90)) {
			background(255);
		}
	}

	/*
     * This is a class to handle the buttons on the homepage  
     * int level refers to the type of picture in the button folder
     */
	class Button {
		float d = 0;
		float x, y, xTarget, yTarget;
		int level;
		PImage img;
		float speed = 1.5f;

		Button(int i, float xPos, float yPos) {
			xTarget = xPos;
			x = xPos;
			yTarget = yPos;
			y = yPos;
			level = i;
			img = loadImage("button" + level + ".png");
		}
		public void paint() {	
			// Each frame moves toward the target by speed times the gap. Because x starts at the
			// target, items stay put until move() changes it.
			x += (xTarget - x) * speed;
			y += (yTarget - y) * speed;
			// Items are offset by the scroll position so they move with the background.
			image(img, x_position+x, y_position+y);
		}
		public void move(float xPos, float yPos) {
			xTarget = xPos;
			yTarget = yPos;
		}
	}

	// creates the different buttons on the homepage
	public void createButton() {
		// Level i loads "button" + i + ".png", so files button1.png to button6.png are needed.
		button = new Button[6];
		button[0] = new Button(1, 150, 75);
		button[1] = new Button(2, 560, 80);
		button[2] = new Button(3, 600, 270);
		button[3] = new Button(4, 385, 268);
		button[4] = new Button(5, 183, 370);
		button[5] = new Button(6, 490, 375);
	}
	
	/*
	 * Same as Button, only the loaded pictures differ
	 */
	
	class Library {
		float d = 0;
		float x, y, xTarget, yTarget;
		int level;
		PImage img;
		float speed = 1.5f;

		Library(int i, float xPos, float yPos) {
			xTarget = xPos;
			x = xPos;
			yTarget = yPos;
			y = yPos;
			level = i;
			img = loadImage("library" + level + ".png");
		}
		public void paint() {	
			x += (xTarget - x) * speed;
			y += (yTarget - y) * speed;
			image(img, x_position+x, y_position+y);
		}
		public void move(float xPos, float yPos) {
			xTarget = xPos;
			yTarget = yPos;
		}
	}

	public void createLibrary() {
		library = new Library[6];
		library[0] = new Library(1, 380, 100);
		library[1] = new Library(2, 130, 350);
		library[2] = new Library(3, 100, 130);
		library[3] = new Library(4, 560, 370);
		library[4] = new Library(5, 298, 315);
		library[5] = new Library(6, 578, 190);
	}

	class Pub {
		float d = 0;
		float x, y, xTarget, yTarget;
		int level;
		PImage img;
		float speed = 1.5f;

		Pub(int i, float xPos, float yPos) {
			xTarget = xPos;
			x = xPos;
			yTarget = yPos;
			y = yPos;
			level = i;
			img = loadImage("Pub" + level + ".png");
		}
		public void paint() {	
			x += (xTarget - x) * speed;
			y += (yTarget - y) * speed;
			image(img, x_position+x, y_position+y);
		}
		public void move(float xPos, float yPos) {
			xTarget = xPos;
			yTarget = yPos;
		}
	}

	public void createPub() {
		Pub = new Pub[4];
		Pub[0] = new Pub(1, 222, 285);
		Pub[1] = new Pub(2, 450, 115);
		Pub[2] = new Pub(3, 413, 190);
		Pub[3] = new Pub(4, 245, 128);
	}

	// linear interpolation from a to b by step
	  public float progress(float a, float b, float step) { 
// For example, progress(0, 10, 0.25) returns 2.5.
return  a + (b - a) * step;
	  }
	  
	  /* background scroller state:
	    // x - y position of the homepage
	    // accelerating and decelerating of the homepage when mousePressed and when released
	   */
	  

	float friction = 0.95f;
	// form x position
	float x_velocity = -1.0f;
	float x_position = -180.0f;
	float x_offset = -1f;
	float x_refresh = -180.0f;
	// from y position
	float y_velocity = -1.0f;
	float y_position = -30.0f;
	float y_offset = -1f;
	float y_refresh = -30.0f;

	float percentage = 0.0f;

	// draggable note position and size on the invite page
	float bx, by;
	int bh = 301;
	int bl = 290;

	boolean bover = false;
	boolean locked = false;
	float bdifx = 0.0f;
	float bdify = 0.0f;
	
	boolean moveCheck = false;	
	int counter = 0;
	int numberOfLetters;
	
	// this parts handles the current position of mouseX and mouseY for the homepage
	public void updateBackground() {
	
		if (mousePressed) {
			// While pressed, the background follows the mouse at the grab offset. The per-frame
			// movement is kept as velocity so the background keeps gliding after release.
			x_velocity = (mouseX + x_offset) - x_position;
			x_position = mouseX + x_offset;
			y_velocity = (mouseY + y_offset) - y_position;
			y_position = mouseY + y_offset;
		}
		else {
			// Friction 0.95 decays the glide, e.g. velocity 10 becomes 9.5, then 9.025.
			x_velocity *= friction;
			x_position += x_velocity;
			y_velocity *= friction;
			y_position += y_velocity;
		}		

		// Clamps keep x_position within -420..0 and y_position within -360..0.
		if (x_position > 0) {	
			x_position = 0;
		}
		if (x_position < -420) {
			x_position = -420;
		}
		
		if (y_position > 0) {	
			y_position = 0;
		}
		if (y_position < -360) {
			y_position = -360;
		}
	}
	
// this function automatically brings the page back in the center after selecting different pages.
	public void movetocenter(){

	// Centering stops once both coordinates are within 5 pixels of -180, -30.
	if((PApplet.parseInt(x_position)<-175) && (PApplet.parseInt(x_position)>-185) && (PApplet.parseInt(y_position)<-25) && (PApplet.parseInt(y_position)>-35) ) {
	moveCheck = false;
	}
	if(x_position != -1200 || y_position != -1400){ 
		// Velocity becomes 5.4% of the remaining distance. From x -420 that is 240 * 0.054 = 12.96
		// pixels, applied by updateBackground on the next frame when the mouse is up.
		x_velocity = (x_refresh - x_position)*(.054f);
		y_velocity = (y_refresh - y_position)*(.054f);
	}
	}
	

	// stores the offset between the mouse and the background when the mouse is pressed
	public void mousePressedBackground() {
		// With the position clamped and the mouse inside the 480 pixel window, this range always
		// holds.
		if (mouseX > x_position - 1600 && mouseX < x_position + 1600) {
			x_offset = x_position - mouseX;
		}
		if (mouseY > y_position - 1440 && mouseY < y_position + 1440) {
			y_offset = y_position - mouseY;
		}
	} 

	// design homepage
	public void drawHomepage() {
		// Back buttons set moveCheck so the homepage glides back to its starting view.
		if (moveCheck) movetocenter();
		// buttons.png is drawn first and then covered by the JPEG homepage, which has no alpha.
		// Its colors serve as the hit map read in mousePressed.
		image(buttons, x_position, y_position);
		image(home, x_position, y_position);
		for (int i = 0; i < button.length; i++) {
			button[i].paint();
 	  	}
	}

	// design first screen
	public void drawLibrary() {
		image(menuLibrary, x_position, y_position);
		for (int i = 0; i < library.length; i++) {
			library[i].paint();
		}

		image(back, 0, 0);
		if ((mousePressed) && (mouseX > 430) && (mouseX < 470) && (mouseY > 260)
				&& (mouseY < 311)) {
			println("Y");
			moveCheck = true;
			screenMode = viewHomepage;
			mousePressed = false; // so the shelf, which can lie under the back button, is not pressed too
		}
		
		if (mousePressed && (mouseX > x_position + 545) && (mouseX < x_position + 890) && (mouseY > y_position + 140) && (mouseY < y_position+311)){
			screenMode = viewLibraryIN;			
		}		
	}
	
	// design third screen
	public void drawLibraryIN() {
		background(0);
		image(libraryIN,0,0);		
		image(titleBookOff, 29, 8);
		image(upload,361,22);
		
		// back button, when pressed brings back to the first screen
		image(back, 0, 0);
			if (mousePressed && (mouseX > 38.5f) && (mouseX < 134.5f) & (mouseY > 41) & (mouseY < 96)) {
			screenMode = viewBook;	
		}
			
		if (mousePressed && (mouseX > 430) && (mouseX < 470) && (mouseY > 260) && (mouseY < 311)) {
			screenMode = viewLibrary;	
			mousePressed = false; // so drawLibrary's back button, at the same spot, is not pressed too
		}
	}

	
	// design of the fourth screen (the book)
	public void drawBook() {

		background(0);
		image(bookFantasy,0,0);
		
		image(backVERT, 154,3);
			if (mousePressed && (mouseX > 420) && (mouseX < 467) && (mouseY > 9) && (mouseY < 45)) {
			screenMode = viewLibraryIN;			
		}		
	}
	
	

	// design of the Map ONLY
	public void drawMap() {
		image(menuMap, x_position, y_position);

		image(back, 0, 0);
		for (int i = 0; i < Pub.length; i++) {
			Pub[i].paint(); 
		}
		if (mousePressed && (mouseX > 430) && (mouseX < 470) && (mouseY > 260)
				&& (mouseY < 311)) {
			moveCheck = true;
			screenMode = viewHomepage;
		}
		// This hotspot is in background coordinates, so it follows the scrolled map.
		if (mousePressed && (mouseX > x_position + 480) && (mouseX < x_position + 515)  && (mouseY > y_position + 275)
				&& (mouseY < y_position + 338)){
			screenMode = viewEvent;
		}
	}

	// design of the fifth screen (the event screen)
	public void drawEvent() {
		
		image(menuMap, x_position, y_position);
		image(back, 0, 0);
		image(Pub_event, x_position + 500, y_position + 260);
		
		for (int i = 0; i < Pub.length; i++) {
			Pub[i].paint();
		} 
		// Drawn at the same spot as Pub[2] (413, 190) and painted after it, so it covers that pub.
		image(Pub_SharkOn,  x_position + 413, y_position + 190);
		
		if (mousePressed && (mouseX > 430) && (mouseX < 470) && (mouseY > 260)
				&& (mouseY < 311)) {
			moveCheck = true;
			screenMode = viewHomepage;
		}

	}
	
	
	
// design of the Readings screen
	public void drawReadings() {
		background(0);
		image(menuReadings, 0, 0);

		image(back, 0, 0);
		image(Add, 380, 10);

		if (mousePressed && (mouseX > 430) && (mouseX < 470) && (mouseY > 260)
				& (mouseY < 311)) {
			moveCheck = true;
			screenMode = viewHomepage;
		}

	

// the keyboard is shown while the click counter is between 1 and numberOfLetters
if (counter > 0 && counter < numberOfLetters +1) {
		// The keyboard image is scaled into the bottom half of the 480x320 window.
		image(keyboard, 0, 160, 480, 160);
		}
	}
	

// design of the invite page
public void drawInvite() {			
image(menuInvite, 0, 0);
image(back, 0, 0);

if (mouseX > bx && mouseX < bx + bl && mouseY > by
		&& mouseY < by + bh) {
	bover = true;
} else {
	bover = false;
}

// The note is drawn scaled to bl by bh from its top-left corner at bx, by.
image(pizzino, bx, by, bl, bh);


// the back button   screenMode is the number of the viewscreen
if (mousePressed && (mouseX > 430) && (mouseX < 470) && (mouseY > 260)
		& (mouseY < 311)) {
	moveCheck = true;
	screenMode = viewHomepage;
}
}



// view of the sixth screen
public void drawExit() {
background(0);
// going back after being on the exit page

if (mousePressed && (mouseX > 430) && (mouseX < 470) && (mouseY > 260)
		& (mouseY < 311)) {
	moveCheck = true;
	screenMode = viewHomepage;
}
}




	static public void main(String args[]) {
		// --present runs the sketch full screen around the 480x320 window.
		PApplet.main(new String[] { "--present", "--bgcolor=#666666", "--stop-color=#cccccc", "PintofWords_Navigation" }); 
	}
}

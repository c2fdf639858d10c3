import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import processing.core.PApplet;
import processing.event.MouseEvent;

/*
 * One test per thing the sketch does. The real sketch runs under Xvfb; after start-up it is stopped with
 * noLoop() and each frame is run by step(), so the mouse events and frames interleave as they
 * would at 60 fps, only in a fixed order.
 */
public class PintofWords_NavigationTest {

	PintofWords_Navigation sketch = new PintofWords_Navigation();

	@Before
	public void start() throws InterruptedException {
		PApplet.runSketch(new String[] { "PintofWords_Navigation" }, sketch);
		while (sketch.frameCount < 2) {
			Thread.sleep(5);
		}
		sketch.noLoop();
		step(2); // the first ends a frame that may have been running
	}

	@After
	public void stop() {
		sketch.dispose();
		sketch.frame.dispose();
	}

	void step(int frames) throws InterruptedException {
		for (int i = 0; i < frames; i++) {
			int frame = sketch.frameCount;
			long end = System.currentTimeMillis() + 10000;
			sketch.redraw();
			while (sketch.frameCount == frame) {
				assertTrue("no frame drawn", System.currentTimeMillis() < end);
				Thread.sleep(1);
			}
		}
	}

	// Without loop() the sketch handles the event at once; the next frame's draw() sees it.
	void mouse(int action, float x, float y) throws InterruptedException {
		sketch.postEvent(new MouseEvent(null, 0, action, 0, Math.round(x), Math.round(y), PApplet.LEFT, 1));
		step(1);
	}

	void click(float x, float y) throws InterruptedException {
		mouse(MouseEvent.PRESS, x, y);
		mouse(MouseEvent.RELEASE, x, y);
	}

	// drags and holds still for a frame before the release, so nothing glides on
	void drag(float x, float y, float toX, float toY) throws InterruptedException {
		mouse(MouseEvent.PRESS, x, y);
		mouse(MouseEvent.DRAG, toX, toY);
		step(1);
		mouse(MouseEvent.RELEASE, toX, toY);
	}

	void open(int view) throws InterruptedException {
		sketch.screenMode = view;
		step(1);
	}

	// the colour of the window pixel where background point (x, y) is drawn now
	int pixelOfBackground(float x, float y) {
		return sketch.get(Math.round(sketch.x_position + x), Math.round(sketch.y_position + y));
	}

	@Test
	public void startShowsHomepageWithItsButtons() {
		assertEquals(sketch.viewHomepage, sketch.screenMode);
		assertEquals(6, sketch.button.length);
		PintofWords_Navigation.Button first = sketch.button[0];
		assertEquals(first.img.get(0, 0), pixelOfBackground(first.x + 50, first.y + 10));
		assertEquals(sketch.home.get(0, 0), pixelOfBackground(300, 300));
	}

	@Test
	public void homepageFollowsDragThenGlidesWithinBounds() throws InterruptedException {
		float x = sketch.x_position, y = sketch.y_position;
		mouse(MouseEvent.PRESS, 200, 150);
		assertEquals(x, sketch.x_position, 0.001f); // no jump to the mouse
		mouse(MouseEvent.DRAG, 170, 130);
		assertEquals(x - 30, sketch.x_position, 0.001f);
		assertEquals(y - 20, sketch.y_position, 0.001f);
		mouse(MouseEvent.RELEASE, 170, 130);
		assertEquals(x - 30 - 30 * 0.95f, sketch.x_position, 0.01f);
		step(40);
		assertEquals(-420, sketch.x_position, 0);
		assertEquals(-360, sketch.y_position, 0);
		drag(5, 5, 475, 315);
		drag(5, 5, 475, 315);
		assertEquals(0, sketch.x_position, 0);
		assertEquals(0, sketch.y_position, 0);
	}

	@Test
	public void homepageButtonsOpenTheirScreens() throws InterruptedException {
		int[] screens = { sketch.viewLibrary, sketch.viewMap, sketch.viewReadings, sketch.viewRead,
				sketch.viewInvite, sketch.viewExit };
		for (int i = 0; i < screens.length; i++) {
			// button3's centre lies under the back buttons' spot; its screen must stay open all the same
			if (i == 4) {
				// buttons 5 and 6 lie below the window until it is dragged up
				drag(240, 150, 240, 50);
				assertEquals("a press off the buttons", sketch.viewHomepage, sketch.screenMode);
			}
			PintofWords_Navigation.Button b = sketch.button[i];
			mouse(MouseEvent.PRESS, sketch.x_position + b.x + b.img.width / 2, sketch.y_position + b.y + b.img.height / 2);
			assertEquals("button" + (i + 1), screens[i], sketch.screenMode);
			mouse(MouseEvent.RELEASE, sketch.mouseX, sketch.mouseY);
			sketch.screenMode = sketch.viewHomepage;
		}
	}

	@Test
	public void backButtonsGoHomeAndItGlidesBack() throws InterruptedException {
		int[] screens = { sketch.viewLibrary, sketch.viewMap, sketch.viewEvent, sketch.viewReadings,
				sketch.viewInvite, sketch.viewExit, sketch.viewRead };
		for (int screen : screens) {
			open(screen);
			sketch.moveCheck = false;
			mouse(MouseEvent.PRESS, 450, 285);
			assertEquals(sketch.viewHomepage, sketch.screenMode);
			assertTrue("moveCheck from screen " + screen, sketch.moveCheck);
			mouse(MouseEvent.RELEASE, 450, 285);
		}
		// from the read screen, scrolled far, the homepage glides back to (-180, -30)
		open(sketch.viewRead);
		drag(400, 300, 100, 10);
		click(450, 285);
		step(90);
		assertEquals(-180, sketch.x_position, 5);
		assertEquals(-30, sketch.y_position, 5);

		// above the library's back button nothing happens, however the library is scrolled
		open(sketch.viewLibrary);
		drag(240, 319, 240, 0);
		drag(240, 319, 240, 0);
		assertEquals(-360, sketch.y_position, 0);
		click(450, 100);
		assertEquals(sketch.viewLibrary, sketch.screenMode);
		// scrolled to the top, the shelf lies under the back button, which still goes home
		drag(240, 0, 240, 319);
		drag(240, 0, 240, 319);
		click(450, 285);
		assertEquals(sketch.viewHomepage, sketch.screenMode);
	}

	@Test
	public void libraryShowsCoversAndShelfOpensInside() throws InterruptedException {
		open(sketch.viewLibrary);
		PintofWords_Navigation.Library cover = sketch.library[0]; // the others lie partly off the window
		assertEquals(cover.img.get(0, 0), pixelOfBackground(cover.x + 5, cover.y + 5));
		click(sketch.x_position + 600, sketch.y_position + 250);
		assertEquals(sketch.viewLibraryIN, sketch.screenMode);
	}

	@Test
	public void libraryInsideOpensBookAndBackStaysOnLibrary() throws InterruptedException {
		open(sketch.viewLibraryIN);
		assertEquals(sketch.titleBookOff.get(0, 0), sketch.get(80, 60));
		assertEquals(sketch.upload.get(0, 0), sketch.get(365, 25));
		assertEquals(sketch.back.get(450, 285), sketch.get(450, 285));
		click(80, 60);
		assertEquals(sketch.viewBook, sketch.screenMode);

		open(sketch.viewLibraryIN);
		mouse(MouseEvent.PRESS, 450, 285);
		step(3);
		assertEquals(sketch.viewLibrary, sketch.screenMode);
	}

	@Test
	public void bookBackReturnsToLibraryInside() throws InterruptedException {
		open(sketch.viewBook);
		assertEquals(sketch.bookFantasy.get(0, 0), sketch.get(100, 200));
		click(440, 25);
		assertEquals(sketch.viewLibraryIN, sketch.screenMode);
	}

	@Test
	public void readButtonTurnsScreenWhileHeld() throws InterruptedException {
		open(sketch.viewRead);
		assertEquals(sketch.menuRead.get(90, 60), sketch.get(90, 60));
		assertEquals(sketch.menuReadBackground.get(0, 0), sketch.get(300, 200));
		mouse(MouseEvent.PRESS, 90, 60);
		step(1);
		assertEquals(0xFFFFFFFF, sketch.get(300, 200));
		mouse(MouseEvent.RELEASE, 90, 60);
		assertEquals(sketch.menuReadBackground.get(0, 0), sketch.get(300, 200));
	}

	@Test
	public void mapShowsPubsAndMarkerOpensEvent() throws InterruptedException {
		open(sketch.viewMap);
		for (PintofWords_Navigation.Pub pub : sketch.Pub) {
			assertEquals(pub.img.get(0, 0), pixelOfBackground(pub.x + 5, pub.y + 5));
		}
		click(sketch.x_position + 497, sketch.y_position + 306);
		assertEquals(sketch.viewEvent, sketch.screenMode);
	}

	@Test
	public void eventShowsCardAndLitPub() throws InterruptedException {
		open(sketch.viewEvent);
		assertEquals(sketch.Pub_event.get(0, 0), pixelOfBackground(520, 270));
		PintofWords_Navigation.Pub third = sketch.Pub[2];
		assertEquals(sketch.Pub_SharkOn.get(0, 0), pixelOfBackground(third.x + 5, third.y + 5));
		assertNotEquals(third.img.get(0, 0), sketch.Pub_SharkOn.get(0, 0));
	}

	@Test
	public void readingsKeyboardShowsForEightLetters() throws InterruptedException {
		open(sketch.viewReadings);
		assertEquals(sketch.menuReadings.get(0, 0), sketch.get(240, 240));
		for (int press = 1; press <= 10; press++) {
			click(100, 100);
			int expected = press <= 8 ? sketch.keyboard.get(0, 0) : sketch.menuReadings.get(0, 0);
			assertEquals("press " + press, expected, sketch.get(240, 240));
		}
	}

	@Test
	public void inviteNoteMovesOnlyWhenGrabbed() throws InterruptedException {
		open(sketch.viewInvite);
		drag(60, 60, 160, 160);
		assertEquals(100, sketch.bx, 0);
		assertEquals(100, sketch.by, 0);
		drag(150, 150, 200, 180);
		assertEquals(150, sketch.bx, 0);
		assertEquals(130, sketch.by, 0);
	}

	@Test
	public void exitScreenIsBlackAndBackGoesHome() throws InterruptedException {
		open(sketch.viewExit);
		assertEquals(0xFF000000, sketch.get(240, 160));
		click(450, 285);
		assertEquals(sketch.viewHomepage, sketch.screenMode);
	}

	@Test
	public void progressInterpolatesLinearly() {
		assertEquals(2.5f, sketch.progress(0, 10, 0.25f), 0);
	}
}

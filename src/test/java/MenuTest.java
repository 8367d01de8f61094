/*
 * Checks menu navigation: wrapping over the five main items, the scrolling how-to-play text and
 * how to leave it, the credits text, and the volume screen's bounds and sound switch.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MenuTest {
	@Test
	public void upAndDownWrapAroundTheFiveItemsAndFireOpensTheChosenOne() throws Exception {
		GameScreen game = Player.toMenu();
		assertEquals("Play", GameScreen2.strings[1]);
		assertEquals(1, game.menuIndex);
		// menuIndex counts items from 1, so UP from the first wraps to 5 and DOWN from 5 comes
		// back to 1.
		Player.action(Canvas.UP);
		assertEquals(5, game.menuIndex);
		Player.action(Canvas.DOWN);
		assertEquals(1, game.menuIndex);
		Player.action(Canvas.DOWN);
		// FIRE on item 2 must open how to play.
		Player.action(Canvas.FIRE);
		assertEquals(GameScreen2.STATE_HOW_TO_PLAY, game.state);
	}

	@Test
	public void howToPlayScrollsItsTextAndGoesBackToTheTopWithFirePoundOrTheHomeIcon() throws Exception {
		GameScreen game = Player.toMenu();
		// The tap at y 185 picks the same item that the first test reaches by keys.
		Player.tap(20, 185);
		assertEquals(GameScreen2.STATE_HOW_TO_PLAY, game.state);
		// The text must be longer than the view, or scrolling could not be checked.
		assertTrue((Integer) Player.get("lineCount") > (Integer) Player.get("visibleLines"));
		// UP at the top keeps offset 0 instead of wrapping.
		Player.action(Canvas.UP);
		assertEquals(0, Player.get("scrollOffset"));
		Player.action(Canvas.DOWN);
		Player.action(Canvas.DOWN);
		assertEquals(2, Player.get("scrollOffset"));
		Player.action(Canvas.UP);
		assertEquals(1, Player.get("scrollOffset"));
		// The icon at (220, 300) leaves for the menu and also resets the offset.
		Player.tap(220, 300);
		assertEquals(GameScreen2.STATE_MENU, game.state);
		assertEquals(0, Player.get("scrollOffset"));
		// POUND and the device's FIRE key code are each tried as the way back, one line down from
		// the top.
		for (int back : new int[] {Player.POUND, game.getKeyCode(Canvas.FIRE)}) {
			Player.tap(20, 185);
			Player.action(Canvas.DOWN);
			Player.key(back);
			assertEquals(GameScreen2.STATE_MENU, game.state);
			assertEquals(0, Player.get("scrollOffset"));
		}
		// Credits also open with the offset at 0.
		Player.tap(20, 245);
		assertEquals(GameScreen2.STATE_CREDITS, game.state);
		assertEquals(0, Player.get("scrollOffset"));
	}

	@Test
	public void creditsShowTheCreditsTextAndGoBackWithPound() throws Exception {
		GameScreen game = Player.toMenu();
		Player.tap(20, 245);
		assertEquals(GameScreen2.STATE_CREDITS, game.state);
		// The credits text is split into wrapped lines, and the first starts with the game's
		// title.
		assertTrue(((String[]) Player.get("wrappedLines"))[0].startsWith("Circle Jump"));
		Player.key(Player.POUND);
		assertEquals(GameScreen2.STATE_MENU, game.state);
	}

	@Test
	public void theVolumeStaysWithin0To5AndSoundIsOffOnlyAt0() throws Exception {
		GameScreen game = Player.toMenu();
		Player.tap(20, 215);
		assertEquals(GameScreen2.STATE_SOUND_SETTINGS, game.state);
		// After RIGHT the level is 5, the top of the range.
		Player.action(Canvas.RIGHT);
		assertEquals(5, Player.get("volumeLevel"));
		// Each LEFT lowers the level by one; soundEnabled is true exactly while the level is above
		// 0.
		for (int level = 4; level >= 0; level--) {
			Player.action(Canvas.LEFT);
			assertEquals(level, Player.get("volumeLevel"));
			assertEquals(level > 0, game.soundEnabled);
		}
		// At 0 the left tap keeps 0, while the right tap at the same height raises it to 1.
		Player.tap(20, 160);
		assertEquals(0, Player.get("volumeLevel"));
		Player.tap(220, 160);
		assertEquals(1, Player.get("volumeLevel"));
		assertTrue(game.soundEnabled);
		// Back at 0, RIGHT raises the level to 1 and turns sound on again.
		Player.tap(20, 160);
		Player.action(Canvas.RIGHT);
		assertEquals(1, Player.get("volumeLevel"));
		assertTrue(game.soundEnabled);
		Player.tap(220, 300);
		assertEquals(GameScreen2.STATE_MENU, game.state);
	}
}

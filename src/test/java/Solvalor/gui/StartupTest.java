package Solvalor.gui;

import static Solvalor.gui.GuiTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Vector;

import javax.swing.AbstractButton;

import org.junit.Test;

/**
 * The start: Solvalor_2.main opens the main window, and the five views switch with no file open.
 * Needs a display (xvfb-run).
 */
public class StartupTest {

	/**
	 * The window opens titled "Solvalor v1.0 Alpha", the start-up progress dialog closes and the File
	 * menu comes alive; then each view is switched to from the toolbar without an exception.
	 */
	@Test
	public void windowOpensAndSwitchesTheFiveViewsWithNoFileOpen() throws Exception {
		Vector<Throwable> vThrown = new Vector<Throwable>();
		Thread.UncaughtExceptionHandler handlerBefore = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> vThrown.add(throwable));
		try {
			JFrameSolvalor frame = startNewProgram();
			onEdt(() -> {
				assertEquals("Solvalor v1.0 Alpha", frame.getTitle());
				assertEquals(null, frame.m_sequence);
				assertEquals(0, frame.getCurrentView());
			});
			waitUntil("the start-up progress dialog to close", () -> !isProgressDialogShowing());

			String[] rgsViews = {"PCTG", "TN", "DL", "FPS", "PTG"};
			int[] rgiViews = {1, 2, 3, 4, 0};
			for (int i = 0; i < rgsViews.length; i++) {
				String sView = rgsViews[i];
				int iView = rgiViews[i];
				clickLater(onEdtGet(() -> find(frame.getContentPane(), AbstractButton.class, c -> sView.equals(c.getText()))));
				waitUntil("the " + sView + " view", () -> frame.getCurrentView() == iView
						&& frame.hasViewBeenUsed(iView) && !isProgressDialogShowing()
						&& frame.getJMenuBar().getMenu(0).isEnabled());
			}
			onEdt(frame::dispose);
			assertTrue("thrown: " + vThrown, vThrown.isEmpty());
		}
		finally {
			Thread.setDefaultUncaughtExceptionHandler(handlerBefore);
		}
	}

	private static boolean isProgressDialogShowing() {
		for (Window window : Window.getWindows()) {
			if (window instanceof ProgressDialog && window.isShowing()) {
				return true;
			}
		}
		return false;
	}
}

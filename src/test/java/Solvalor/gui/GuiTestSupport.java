package Solvalor.gui;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import Solvalor.Solvalor_2;

/**
 * Drives the main window as a user does, for the GUI tests: one program is started for all of
 * them, and menus, toolbar buttons, file choosers and option panes are used through the event
 * thread. Needs a display (xvfb-run).
 */
class GuiTestSupport {

	static JFrameSolvalor s_frame;

	/** Starts the program through Solvalor_2.main once and waits until its menus come alive. */
	static JFrameSolvalor startProgram() throws Exception {
		if (s_frame == null) {
			s_frame = startNewProgram();
		}
		return s_frame;
	}

	/** Starts a new program through Solvalor_2.main and waits until its window's menus come alive. */
	static JFrameSolvalor startNewProgram() throws Exception {
		java.util.List<Frame> vFramesBefore = java.util.Arrays.asList(Frame.getFrames());
		Solvalor_2.main(new String[0]);
		AtomicReference<JFrameSolvalor> frameNew = new AtomicReference<JFrameSolvalor>();
		waitUntil("the main window", () -> {
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof JFrameSolvalor && frame.isShowing() && !vFramesBefore.contains(frame)) {
					frameNew.set((JFrameSolvalor) frame);
				}
			}
			return frameNew.get() != null && frameNew.get().getJMenuBar().getMenu(0).isEnabled();
		});
		return frameNew.get();
	}

	/** Opens a file through File > Open, answering the warning about missing key information. */
	static void openFile(File file, boolean bNoKeyInformation) throws Exception {
		Object sequenceBefore = onEdtGet(() -> {
			s_frame.setNeedsSaving(false);
			return s_frame.m_sequence;
		});
		clickLater(menuItem("File", "Open..."));
		approveFileChooser(file);
		if (bNoKeyInformation) {
			JOptionPane optionPane = waitForShowing(JOptionPane.class);
			onEdt(() -> optionPane.setValue(JOptionPane.OK_OPTION));
		}
		waitUntil("opening " + file.getName(), () -> s_frame.m_sequence != null && s_frame.m_sequence != sequenceBefore
				&& s_frame.getTitle().startsWith(file.getName()) && s_frame.getJMenuBar().getMenu(0).isEnabled());
	}

	/** Saves through File > Save as... and waits until the file is written. */
	static void saveAs(File file) throws Exception {
		clickLater(menuItem("File", "Save as..."));
		approveFileChooser(file);
		waitUntil("saving " + file.getName(), () -> file.exists() && !s_frame.needsSaving()
				&& s_frame.getJMenuBar().getMenu(0).isEnabled());
	}

	static void approveFileChooser(File file) throws Exception {
		JFileChooser chooser = waitForShowing(JFileChooser.class);
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	static JMenuItem menuItem(String sMenu, String sItem) throws Exception {
		return onEdtGet(() -> {
			for (int i = 0; i < s_frame.getJMenuBar().getMenuCount(); i++) {
				JMenu jMenu = s_frame.getJMenuBar().getMenu(i);
				if (sMenu.equals(jMenu.getText())) {
					return find(jMenu.getPopupMenu(), JMenuItem.class, c -> sItem.equals(c.getText()));
				}
			}
			return null;
		});
	}

	static AbstractButton toolbarButton(String sText) throws Exception {
		return onEdtGet(() -> find(s_frame.getContentPane(), AbstractButton.class, c -> sText.equals(c.getText())));
	}

	/** The button is clicked later on the event thread, so a modal dialog it opens does not block. */
	static void clickLater(AbstractButton button) {
		SwingUtilities.invokeLater(button::doClick);
	}

	static <T extends Component> T waitForShowing(Class<T> type) throws Exception {
		AtomicReference<T> found = new AtomicReference<T>();
		waitUntil("a " + type.getSimpleName(), () -> {
			for (Window window : Window.getWindows()) {
				T component = window.isShowing() ? find(window, type, c -> true) : null;
				if (component != null) {
					found.set(component);
					return true;
				}
			}
			return false;
		});
		return found.get();
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> T find(Container container, Class<T> type, Predicate<T> accept) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && accept.test((T) component)) {
				return (T) component;
			}
			if (component instanceof Container) {
				T found = find((Container) component, type, accept);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Polls the condition on the event thread for up to a minute. */
	static void waitUntil(String sWhat, BooleanSupplier condition) throws Exception {
		long lDeadline = System.currentTimeMillis() + 60000;
		while (!onEdtGet(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > lDeadline) {
				fail("Timed out waiting for " + sWhat);
			}
			Thread.sleep(100);
		}
	}

	static void onEdt(Runnable runnable) throws Exception {
		onEdtGet(() -> {
			runnable.run();
			return null;
		});
	}

	static <T> T onEdtGet(java.util.concurrent.Callable<T> callable) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(callable.call());
			}
			catch (Throwable t) {
				thrown.set(t);
			}
		});
		if (thrown.get() instanceof Error) {
			throw (Error) thrown.get();
		}
		if (thrown.get() != null) {
			throw (Exception) thrown.get();
		}
		return result.get();
	}
}

/*
 * Tracks work units reported from outside through addWorkDone and shows them as a percentage on a
 * 0–100 bar, plus a remaining-seconds estimate. A private TaskToBeDone object holds the counts,
 * and a Swing Timer polls it every 250 ms to refresh the bar and the label. Reaching 100 percent,
 * pressing Stop or closing the window all go through windowAction, which drops the task and timer
 * and disposes the dialog. After that the public accessors fall back to 0 or true. Each of those
 * three paths also re-enables the parent frame's file menu.
 */
package Solvalor.gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Dialog with a percentage bar, a Stop button and a remaining-time estimate for work reported
 * through addWorkDone. When the count reaches the total, Stop is pressed or the window is closed,
 * the parent is cast to JFrameSolvalor and its file menu is re-enabled, so the parent must be of
 * that type.
 */
public class ProgressDialog extends javax.swing.JDialog {
  
  private Timer taskTimer = null;
  /**
   * Null once the dialog has finished or been stopped; every public accessor checks this before
   * use.
   */
  private TaskToBeDone task = null;
  private ResourceBundle resources = null;
  private String timeString = null;
  private long startTime = 0;
  
  /**
   * Commands compared in windowAction; CMD_STOP is also set on the Stop button, so its ActionEvent
   * carries it.
   */
  private String CMD_CANCEL = "cmd.cancel";
  private String CMD_DONE   = "cmd.done";
  private String CMD_STOP   = "cmd.stop";

  private JProgressBar progressBar = null;
  private JLabel timeLabel = null;
  
  private String m_sFileName = null;
  private String m_sDialogTitle = null;
  
  /**
   * Creates new form ProgressDialog
   */
  
  public ProgressDialog(
    java.awt.Frame parent, boolean modal, String sDialogTitle, 
    String sFileName, int iTotalWorkUnits) 
  {
    super(parent, modal);
    
    initResources();
    m_sFileName = sFileName;
    m_sDialogTitle = sDialogTitle;
    initComponents();
    pack();
    addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent e) {
      }
    });
    // initTask runs before the total is stored, so the task holds its default total of 100 until
    // the next line.
    initTask();
    task.m_nTotalWorkUnits = iTotalWorkUnits;
  }

  public boolean hasTask() {
    return task != null;
  }

  private void initResources() {
    // retrieve resource
    // Only the {seconds} placeholder; the timer replaces it with the remaining seconds.
    timeString = "{seconds}";
  }

  private void initTask() {
    // Replaces any earlier task, so only one counter exists at a time.
    if (task != null) {
      task.stop();
      task = null;
    }
    task = new TaskToBeDone();
    task.start();

    // create Timer
    taskTimer = new Timer(250, new ActionListener() {
      // Captured when the listener is built, so elapsed time counts from timer creation.
      long taskStartTime = System.currentTimeMillis();

      public void actionPerformed(ActionEvent e) {
        // update model
        int percentValue = task.getPercentDone();
        int oldValue = progressBar.getValue();

        if (percentValue != oldValue) {
          progressBar.setValue(percentValue);
        }

        // Update display
        long currentTime = System.currentTimeMillis();
        long elapsedMillis = currentTime - taskStartTime;
        // Scales elapsed time by the fraction done: 5000 ms at 25 percent gives 5000 / 0.25 =
        // 20000 ms in total, leaving 15000 ms, or 15 seconds.
        long totalMillis = (long) (elapsedMillis / (percentValue / 100.0));
        long remainingMillis = totalMillis - elapsedMillis;
        int remainingSeconds = (int) remainingMillis / 1000;
        String textTime = null;

        // Below 10 percent the label keeps its previous text, so the estimate appears only once
        // enough work has been reported.
        if (percentValue < 10)
          textTime = " ";
        else {
          int start = timeString.indexOf("{seconds}");
          StringBuffer buf = new StringBuffer(timeString);
          // Replaces the nine characters of the placeholder with the seconds count.
          textTime = buf.replace(start, start + 9, String.valueOf(remainingSeconds)).toString();
        
          timeLabel.setText("About " + textTime + " second(s) remaining");
        }
        
        // The timer ends the dialog itself, and windowAction stops this timer, so this block runs
        // once.
        if (percentValue >= 100) {
          // Renable the JFrame.FileMenu
          JFrameSolvalor jframe = (JFrameSolvalor)getParent();
          jframe.setFileMenuEnabled(true);
          
          windowAction(CMD_DONE);
        }
      }
    });

    taskTimer.setInitialDelay(0);
    startTime = System.currentTimeMillis();
    taskTimer.start();
  }

  /**
   * Calling this again does nothing. Afterwards isDone reports true and hasTask reports false.
   */
  private void stopTaskAndTimer() {
    // Stopping the task first sets its count to the total; dropping the reference then makes
    // isDone return true.
    if (task != null) {
      task.stop();
      task = null;
    }
    if (taskTimer != null) {
      taskTimer.stop();
      taskTimer = null;
    }
  }
  
  /**
   * Once Stop, close or done has dropped the task, work reported by the work still going on is
   * dropped too.
   */
  public void addWorkDone(int iWorkUnitsDone) {
    if (task != null)
      task.addWorkDone(iWorkUnitsDone);
  }
  
  public int getWorkDone() {
    return (task != null) ? task.m_iWorkDone : 0;
  }
  
  /**
   * Method isDone
   * 
   *
   * Returns whether the task has finished; true once the task has been stopped.
   *
   */
  public boolean isDone() {
    if (task != null)
      return task.isDone();
    else
      return true;
  }

  public void setTotalWorkUnits(int iTotalWorkUnits) {
    if (task != null)
      task.setTotalWorkUnits(iTotalWorkUnits);
  }
  
  public int getTotalWorkUnits() {
    return (task != null) ? task.getTotalWorkUnits() : 0;
  }
  
  private void initComponents() {
    setTitle(m_sDialogTitle);

    // placement
    Container contents = getContentPane();
    contents.setLayout(new GridBagLayout());
    // Closing from the title bar acts as cancel and then re-enables the parent's file menu through
    // a cast to JFrameSolvalor.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        windowAction(CMD_CANCEL);

        // Renable the JFrame.FileMenu
        JFrameSolvalor jframe = (JFrameSolvalor)getParent();
        jframe.setFileMenuEnabled(true);
      }
    });

    // contents
    JLabel fileNameLabel = new JLabel();
    fileNameLabel.setText(m_sFileName);
    GridBagConstraints gbConstraints = new GridBagConstraints();
    gbConstraints.insets = new Insets(5, 10, 5, 10);
    gbConstraints.fill = GridBagConstraints.HORIZONTAL;
    gbConstraints.gridx = 0;
    gbConstraints.gridy = 0;
    contents.add(fileNameLabel, gbConstraints);

    progressBar = new JProgressBar();
    progressBar.setMinimum(0);
    progressBar.setMaximum(100);
    progressBar.setValue(progressBar.getMinimum());
    progressBar.setPreferredSize(new Dimension(220, 14));
    progressBar.setMinimumSize(new Dimension(220, 14));
    progressBar.setMaximumSize(new Dimension(220, 14));
    gbConstraints.gridx = 0;
    gbConstraints.gridy = 1;
    contents.add(progressBar, gbConstraints);

    JButton stopButton = new JButton();
    stopButton.setText("Stop");
    stopButton.setActionCommand(CMD_STOP);
    stopButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        windowAction(e);

        // Renable the JFrame.FileMenu
        JFrameSolvalor jframe = (JFrameSolvalor)getParent();
        jframe.setFileMenuEnabled(true);
      }
    });
    gbConstraints.gridx = 1;
    gbConstraints.gridy = 1;
    contents.add(stopButton, gbConstraints);

    // AccessibleLabel makes each real change of the estimate also fire an AccessibleVisibleData
    // property change.
    timeLabel = new AccessibleLabel();
    timeLabel.setText(" ");
    gbConstraints.gridx = 0;
    gbConstraints.gridy = 2;
    contents.add(timeLabel, gbConstraints);
  }

  class AccessibleLabel extends javax.swing.JLabel {
    /**
     * Fires only when the text actually differs, null included, so timer ticks that repeat the
     * same estimate send no events.
     */
    public void setText(String newText) {
      boolean changed = false;
      String oldText = getText();
      if (newText == null) {
        if (oldText != null) {
          changed = true;
        }
      } else if (oldText == null || !newText.equals(oldText)) {
        changed = true;
      }
      if (changed) {
        super.setText(newText);
        firePropertyChange("AccessibleVisibleData", oldText, newText);
      }
    }
  }

  class TaskToBeDone {
    private int m_nTotalWorkUnits = 100;
    /**
     * -1 until start sets it to 0.
     */
    int m_iWorkDone = -1;

    public void start() {
      m_iWorkDone = 0;
    }

    /**
     * Method stop
     * 
     * 
     * Marks the task as complete by setting the work done to the total work units.
     * 
     */
    public void stop() {
      // Forcing the count to the total makes isDone true and getPercentDone return 100.
      m_iWorkDone = m_nTotalWorkUnits;
    }

    public int getPercentDone() {
      // Caps the result at 100 when the count meets or passes the total; otherwise integer
      // division truncates, so 37 of 200 units gives 3700 / 200 = 18.
      if (m_iWorkDone >= m_nTotalWorkUnits) {
        return 100;
      }
      return (m_iWorkDone * 100) / m_nTotalWorkUnits;
    }

    public boolean isDone() {
      return (m_iWorkDone >= m_nTotalWorkUnits);
    }

    void setTotalWorkUnits(int iTotalWorkUnits) {
      m_nTotalWorkUnits = iTotalWorkUnits;
    }
    
    int getTotalWorkUnits() {
      return m_nTotalWorkUnits;
    }
    
    void addWorkDone(int iWorkUnitsDone) throws OutOfRangeException {
      m_iWorkDone += iWorkUnitsDone;
      // The sum is kept even when out of range: with a total of 100 and 95 done, adding 10 leaves
      // 105 and throws with bounds 0 and 100, after which isDone reports true.
      if(m_iWorkDone < 0 || m_iWorkDone > m_nTotalWorkUnits)
        throw new OutOfRangeException(m_iWorkDone, 0, m_nTotalWorkUnits);
    }
  }

  /** Closes the dialog */
  private void windowAction(Object actionCommand) {
    String cmd = null;

    // Accepts either an ActionEvent, taking its action command, or any other object via toString.
    if (actionCommand != null) {
      if (actionCommand instanceof ActionEvent)
        cmd = ((ActionEvent)actionCommand).getActionCommand();
      else
        cmd = actionCommand.toString();
    }

    if (cmd != null) {
      if (cmd.equals(CMD_CANCEL)) {
        System.out.println("your 'cancel' code here...");
        stopTaskAndTimer();
      } else if (cmd.equals(CMD_DONE)) {
        System.out.println("your 'done' code here...");
        stopTaskAndTimer();
      } else if (cmd.equals(CMD_STOP)) {
        System.out.println("your 'stop' code here...");
        stopTaskAndTimer();
      }
    }

    // Hides and disposes the dialog whatever the command; only the three known commands also stop
    // the task and timer.
    setVisible(false);
    dispose();
  }

  /**
  * @param args the command line arguments
  */
  public static void main(String args[]) {
    // An invisible parent frame lets the dialog be tried without the application window.
    JFrame frame = new JFrame() {
      public Dimension getPreferredSize() {
        return new Dimension(200,100);
      }
    };
    frame.setTitle("Debugging frame");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.pack();
    frame.setVisible(false);
  
    ProgressDialog dialog = new ProgressDialog(frame, true, "Opening file", "Bach.mxl", 100);
    // Closing or disposing the dialog exits the process; because the dialog is modal, setVisible
    // blocks until then.
    dialog.addWindowListener(
      new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          System.exit(0);
        }
        public void windowClosed(WindowEvent e) {
          System.exit(0);
        }
      }
    );
  
    dialog.setVisible(true);
  }
}

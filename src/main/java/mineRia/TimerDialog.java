/*
 * Shows a message in a read-only text area beside a seconds counter. When built with the
 * four-argument constructor, it starts a background thread that updates the counter once per
 * second. A non-negative start value counts down and disposes the dialog on reaching zero. A
 * negative one counts up from that value until another thread calls setIsDispose(true), after
 * which the loop ends and the dialog is disposed. The volatile flag is the only state written from
 * outside that thread, and the demo entry point ends the whole program once the dialog closes.
 */
package mineRia;

import java.util.logging.Level;
import java.util.logging.Logger;

public class TimerDialog extends javax.swing.JDialog {

    /**
     * Read by the timer thread once per tick; it is volatile so that a write from another thread
     * is seen by that loop.
     */
    private volatile boolean isDispose = false;
    /**
     * Creates new form TimerDialog
     */
    public TimerDialog(java.awt.Frame parent, boolean modal) {
        // No thread is started here, so the counter label keeps its initial empty text and the
        // dialog never closes by itself.
        super(parent, modal);
        initComponents();
    }
    /**
     * For example, sec 3 shows 3, 2, 1 and disposes about three seconds later. sec 0 disposes at
     * once and never sets the counter. sec -2 shows -2, -1, 0, 1 and so on until the flag is set.
     */
    public TimerDialog(java.awt.Frame parent, boolean modal, int sec, String msg) {
        super(parent, modal);        
        initComponents();
        msgTextArea.setText(msg);
        timer t = new timer(sec);
        // The thread starts before the caller can show the dialog, so a modal setVisible(true),
        // which blocks, returns once the thread disposes the dialog.
        t.start();
    }
    
    /**
     * Only the counting-up branch reads this flag, and it checks it once per tick, so disposal
     * follows within about a second of setting it.
     */
    public void setIsDispose(boolean val) {
        isDispose = val;
    }

    /**
     * Counts down from a non-negative value and closes the dialog at zero;
     * for a negative value counts up until setIsDispose(true) is called.
     */
    class timer extends Thread {

        private int sec;

        timer(int s) {
            sec = s;
        }

        @Override
        public void run() {
            if (sec >= 0) {
                // Replaces the hint text set in initComponents, so the label tells which mode is
                // running.
                hintLabel.setText("倒數: ");
                while (sec > 0) {
                    timeLabel.setText(String.valueOf(sec));
                    try {
                        sleep(1000);
                    } catch (InterruptedException ex) {
                        // An interrupt is only logged; the tick still counts and the loop goes on.
                        Logger.getLogger(TimerDialog.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // Decrementing after the sleep makes 1 the last value shown, with each value
                    // on screen for about a second.
                    sec--;
                }
                // Disposing fires windowClosed on any registered listener, which is how the demo
                // learns the countdown ended.
                TimerDialog.this.dispose();
            } else {
                hintLabel.setText("計時: ");
                while (!isDispose) {
                    timeLabel.setText(String.valueOf(sec));
                    try {
                        sleep(1000);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(TimerDialog.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // There is no upper bound here: the count keeps rising until the flag is set.
                    sec++;
                }
                TimerDialog.this.dispose();
            }

        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        hintLabel = new javax.swing.JLabel();
        timeLabel = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        msgTextArea = new javax.swing.JTextArea();

        // A user closing the window disposes it in the same way the thread does at the end of its
        // loop.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        hintLabel.setText("倒數關閉 : ");

        jLabel2.setText("秒");

        msgTextArea.setBackground(new java.awt.Color(240, 240, 240));
        msgTextArea.setColumns(20);
        msgTextArea.setEditable(false);
        msgTextArea.setRows(5);
        jScrollPane1.setViewportView(msgTextArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(20, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(hintLabel)
                        .addGap(18, 18, 18)
                        .addComponent(timeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(jLabel2)
                        .addGap(40, 40, 40))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 194, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap()))
            )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(hintLabel)
                    .addComponent(timeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(22, Short.MAX_VALUE))
        );

        // Sizes the dialog to the preferred sizes given by the group layout above.
        pack();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A ten-second countdown whose owner is a new frame that is never shown.
                TimerDialog dialog = new TimerDialog(new javax.swing.JFrame(), true, 10, "Hello");
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosed(java.awt.event.WindowEvent e) {
                        // Both a user close and the timer's dispose at zero end the program.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * hintLabel and timeLabel are rewritten by the timer thread; jLabel2 holds the unit text shown
     * after the counter.
     */
    private javax.swing.JLabel hintLabel;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea msgTextArea;
    private javax.swing.JLabel timeLabel;
}

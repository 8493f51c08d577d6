/*
 * Drives TimerDialog through its countdown and count-up modes by polling its label texts from the
 * test thread, and runs its main in a separate JVM to check that it exits. The helpers flatten the
 * content pane depth-first, so label 0 is the mode caption and label 1 the live time value.
 * waitUntil polls every 20 ms and fails the test if the condition is still false at the deadline.
 */
package mineRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.Test;

public class TimerDialogTest {

    /**
     * Pre-order: each child is added before its own children, so the list keeps the order in which
     * components were added.
     */
    private static void collect(Container c, List<Component> out) {
        for (Component child : c.getComponents()) {
            out.add(child);
            if (child instanceof Container) {
                collect((Container) child, out);
            }
        }
    }

    private static List<Component> components(TimerDialog d) {
        List<Component> all = new ArrayList<>();
        collect(d.getContentPane(), all);
        return all;
    }

    /** The texts of hintLabel, timeLabel and jLabel2, in the order initComponents adds them. */
    private static List<String> labels(TimerDialog d) {
        List<String> texts = new ArrayList<>();
        for (Component c : components(d)) {
            if (c instanceof JLabel) {
                texts.add(((JLabel) c).getText());
            }
        }
        return texts;
    }

    private static void waitUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Checking once more after the loop lets a condition that turned true right at the
        // deadline still pass.
        assertTrue(done.getAsBoolean());
    }

    private static void waitForTime(TimerDialog d, String time, long ms) throws InterruptedException {
        waitUntil(() -> time.equals(labels(d).get(1)), ms);
    }

    @Test
    public void countsDownShowingTheMessageAndDisposesAtZero() throws Exception {
        // A count of 2 selects countdown mode: the time label should read 2, then 1, and the
        // dialog should dispose itself at 0, all within a few seconds.
        TimerDialog d = new TimerDialog(null, false, 2, "Hello");
        d.setVisible(true);
        for (Component c : components(d)) {
            if (c instanceof JTextArea) {
                assertEquals("Hello", ((JTextArea) c).getText());
            }
        }
        waitForTime(d, "2", 500);
        assertEquals("倒數: ", labels(d).get(0));
        waitForTime(d, "1", 1500);
        assertTrue(d.isDisplayable());
        waitUntil(() -> !d.isDisplayable(), 1500);
    }

    @Test
    public void countsUpFromNegativeUntilToldToDispose() throws Exception {
        // A negative count selects count-up mode, which passes zero and keeps going until
        // setIsDispose(true) is called.
        TimerDialog d = new TimerDialog(null, false, -1, "up");
        d.setVisible(true);
        waitForTime(d, "-1", 500);
        assertEquals("計時: ", labels(d).get(0));
        waitForTime(d, "0", 1500);
        waitForTime(d, "1", 1500);
        assertTrue(d.isDisplayable());
        d.setIsDispose(true);
        waitUntil(() -> !d.isDisplayable(), 1500);
    }

    @Test
    public void mainEndsAfterItsTenSecondCountdown() throws Exception {
        // The tests run in target/, beside the compiled classes.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "classes",
                "mineRia.TimerDialog").inheritIO().start();
        try {
            assertTrue(p.waitFor(15, TimeUnit.SECONDS));
        } finally {
            p.destroyForcibly();
        }
    }
}

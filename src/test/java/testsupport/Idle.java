/*
 * Tests call until to poll a condition while the main looper is drained. They call loadTable
 * before launching screens that need the kinship table.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elrara.apps.familytree.model.RelationRepository;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Waits for work that other threads (HTTP callbacks, loaders) post to the paused main looper. */
public final class Idle {

    private Idle() {
    }

    /** Idles the main looper until the condition holds, for at most ten seconds; returns it. */
    public static boolean until(BooleanSupplier condition) {
        // 500 rounds with a 20 ms sleep make up the ten seconds, and the condition is checked
        // before each idle.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs any work posted during the final sleep. Returning false on timeout lets
        // the caller either assert it or ignore it.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Loads the kinship table as WelcomeActivity does and waits until it is in. */
    public static void loadTable() {
        RelationRepository.getInstance().load(RuntimeEnvironment.getApplication());
        until(() -> !RelationRepository.getInstance().isLoading());
    }
}

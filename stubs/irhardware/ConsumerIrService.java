/*
 * Stand-in for the phone's IR emitter behind ConsumerIrManager (a device, not rebuilt): it reports
 * an emitter and keeps each transmit's carrier frequency and pattern. Publish it for
 * Context.CONSUMER_IR_SERVICE before an activity is built, so that the framework's real
 * ConsumerIrManager hands each transmit to it.
 */
package irhardware;

import android.hardware.IConsumerIrService;

import java.util.ArrayList;
import java.util.List;

public class ConsumerIrService extends IConsumerIrService.Stub {

    public final List<Integer> frequencies = new ArrayList<Integer>();
    public final List<int[]> patterns = new ArrayList<int[]>();

    @Override
    public boolean hasIrEmitter() {
        // Fixed here, whereas a real device's service reports its hardware.
        return true;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        patterns.add(pattern.clone());
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }
}

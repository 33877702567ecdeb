/*
 * Immutable triple of int prices for data, voice and SMS, set together in the constructor; the
 * code attaches no unit or range to them.
 */
package pl.dalnevan.events;

public class CheapestBundleEvent {

    private final int dataPrice;
    private final int voicePrice;
    private final int smsPrice;

    public CheapestBundleEvent(int dataPrice, int voicePrice, int smsPrice) {
        this.dataPrice = dataPrice;
        this.voicePrice = voicePrice;
        this.smsPrice = smsPrice;
    }

    public int getDataPrice() {
        return dataPrice;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public int getSmsPrice() {
        return smsPrice;
    }
}

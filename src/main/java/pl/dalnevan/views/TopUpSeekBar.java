/*
 * Seek bar that maps its progress range of 0 to 98 onto eight fixed top-up prices spaced evenly
 * along it. Prices can be set by index or by amount and are read back by dividing progress by the
 * step. Progress can also be snapped to the nearest step. setProgress only forwards values that
 * differ from the current one.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.byoutline.secretsauce.utils.LogUtils;

public class TopUpSeekBar extends SeekBar {
    public static final float[] prices = new float[]{5f, 10f, 20f, 30f, 50f, 100f, 150f, 300f};
    /**
     * With eight prices the step is 98 / 7 = 14, so price i sits at progress 14·i, from 0 up to
     * 98.
     */
    public static final float priceStep = 98f / (prices.length - 1);

    private static final String logTag = LogUtils.makeLogTag(TopUpSeekBar.class);
    private boolean touched = false;
    private int selectedIndex = 0;

    public TopUpSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupSeekBar();
    }

    public TopUpSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupSeekBar();
    }

    private void setupSeekBar() {
        setMax(98);
        // Starts at index 3, which is progress 42 and reads back as 30.
        setProgress((int) Math.floor(3 * priceStep));
    }

    /**
     * selectedIndex is written only here. A price that matches no entry keeps the previous index;
     * for example, 20 gives index 2 and progress 28.
     */
    public void setProgressFromPush(int price){
        for(int i = 0; i < prices.length; i++) {
            if (Float.compare(price, prices[i]) == 0) {
                selectedIndex = i;
            }
        }
        setProgress((int) (Math.floor(selectedIndex * priceStep)));
    }

    public float getSelectedPrice() {
        // Takes the floor of progress / 14. For example, 41 gives 2.93, so index 2 and price 20,
        // while 98 gives index 7 and price 300.
        int priceIndex = (int) Math.floor((float) getProgress() / priceStep);
        return prices[priceIndex];
    }

    /**
     * Interpolates linearly inside the step that holds the price. For 15: i=2 (price 20), the step
     * spans 10 over 14 units, floor(5 / 0.714) = 7, so progress is 14 + 7 = 21. An exact match
     * sets 14·i, and the next entry then sets the same value again before returning. Prices above
     * 300 leave progress unchanged.
     */
    public void setPrice(float price) {
        for(int i = 1; i < prices.length; i++){
            if(price == prices[i]){
                setProgress((int)(i * priceStep));
            } else if(price < prices[i]){
                float distance = prices[i] - prices[i-1];
                int deltaDistance = (int)Math.floor((price - prices[i-1]) / (distance / priceStep));
                setProgress((int) ((i-1) * priceStep + deltaDistance));
                return;
            }

        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        // Only real changes are forwarded, so setting the current value causes no base-class
        // update.
        if (progress != getProgress()) {
            super.setProgress(progress);
        }
    }

    /**
     * Rounds to the nearest multiple of 14, with ties going up. For example, 20 has remainder 6,
     * which is below 7, so it gives 14; 21 has remainder 7, so it gives 28.
     */
    public int snapToStep(int progress) {
        float v = progress;
        float m = priceStep;
        float r = v % m;
        if (r < (m / 2)) {
            return (int) (v - r);
        } else {
            return (int) (v + (m - r));
        }
    }

    public void setSnapProgress(int progress) {
        LogUtils.debug(logTag, "snapProgress:" + progress);
        setProgress(snapToStep(progress));
    }

}

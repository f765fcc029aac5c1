/*
 * Type-1 attachment for a rock-paper-scissors gesture sent as the int "value"; a new object starts
 * with a random gesture, which parseFields replaces with the received one.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

public class RockPaperScissorsAttachment extends BaseAttachment {
    public enum Gesture {
        Shitou(1, "石头"),
        Jiandao(2, "剪刀"),
        Bu(3, "布");

        private int value;
        private String label;

        Gesture(int value, String label) {
            this.value = value;
            this.label = label;
        }

        /**
         * Linear search over the three constants; an unknown value such as 0 or 7 maps to Shitou,
         * so the result is never null.
         */
        static Gesture fromValue(int val) {
            Gesture[] values = values();
            for (Gesture value : values) {
                if (value.getValue() == val) {
                    return value;
                }
            }

            return Shitou;
        }

        public int getValue() {
            return value;
        }
    }

    private Gesture gesture;

    public RockPaperScissorsAttachment() {
        super(1);
        randomizeGesture();
    }

    @Override
    protected void parseFields(JSONObject data) {
        try {
            gesture = Gesture.fromValue(data.getInt("value"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject buildFields() {
        JSONObject data = new JSONObject();
        try {
            // gesture is never null here, since the constructor always sets it and fromValue never
            // returns null.
            data.put("value", this.gesture.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    private void randomizeGesture() {
        Random rand = new Random();
        // nextInt(3) yields 0, 1 or 2, so index is 1 to 3 and each gesture is equally likely.
        int index = rand.nextInt(3) + 1;
        gesture = Gesture.fromValue(index);
    }
}

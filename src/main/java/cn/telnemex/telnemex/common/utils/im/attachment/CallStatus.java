/*
 * Call outcomes, each tied to a fixed int from 0 to 4 that getValue returns.
 */
package cn.telnemex.telnemex.common.utils.im.attachment;

public enum CallStatus {
    Success(0),
    Missed(1),
    Rejected(2),
    Canceled(3),
    Error(4);

    private int value;

    CallStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}

/* Stand-in for JPush's alias operation result (cn.jpush.android, not served): the request's
 * sequence, an error code (0 = success) and the alias. */
package cn.jpush.android.api;

/**
 * Unlike JPush's class, there are no tags or mobile number here.
 */
public class JPushMessage {
    private final int sequence;
    private final int errorCode;
    private String alias;

    JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    JPushMessage alias(String alias) {
        this.alias = alias;
        return this;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }
}

/*
 * Plain holder that pairs a relay sequence string with its data string. The getters and setters
 * read and write the two fields directly, and the empty constructor leaves both fields null until
 * they are set.
 */
package cn.dordelin.kv_wsn.bean;

public class Relay {

    private String relay_sequence;
    private String relay_data;

    public Relay() {
    }

    public Relay(String relay_sequence, String relay_data) {
        this.relay_sequence = relay_sequence;
        this.relay_data = relay_data;
    }

    public String getRelaySequence() {
        return relay_sequence;
    }

    public void setRelaySequence(String relay_sequence) {
        this.relay_sequence = relay_sequence;
    }

    public String getRelayData() {
        return relay_data;
    }

    public void setRelayData(String relay_data) {
        this.relay_data = relay_data;
    }
}

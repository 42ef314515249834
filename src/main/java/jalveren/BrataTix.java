package jalveren;

/**
 * One row of the DB's decoder table. Type 1 holds the decoder-set XML; the other rows hold packet
 * descriptions, matched by name to the description file of a packet element.
 */
public class BrataTix {
    private final int type;
    private final String name;
    private final byte[] data;

    public BrataTix(int type, String name, byte[] data) {
        this.type = type;
        this.name = name;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }
}

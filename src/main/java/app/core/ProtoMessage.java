/*
 * Defines a lite protobuf message with an int flags field and two string fields that default to
 * empty. The class registers its shared default instance with the base class when it loads. The
 * base class calls dispatch with an operation code, which is mapped to an ordinal, to get a new
 * instance, schema info, a builder, the default instance or the lazily created parser.
 */
package app.core;

public final class ProtoMessage extends LiteMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int flags_;
    private String primaryText_ = "";
    private String secondaryText_ = "";

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int i, LiteMessageBase arg) {
        MessageParser PARSER2;
        switch (EnumOrdinals.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoMessage();
            case 2:
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazily creates the shared parser with double-checked locking
                MessageParser PARSER3 = ProtoMessage.PARSER;
                // The volatile field is read once without a lock, and the second read inside the
                // lock stops two threads from each creating a parser.
                if (PARSER3 == null) {
                    synchronized (ProtoMessage.class) {
                        PARSER2 = ProtoMessage.PARSER;
                        if (PARSER2 == null) {
                            MessageParser parser = new DefaultParser();
                            ProtoMessage.PARSER = parser;
                            PARSER2 = parser;
                        }
                    }
                    return PARSER2;
                }
                return PARSER3;
            default:
                // Throwing null raises a NullPointerException for any ordinal without a case.
                throw null;
        }
    }
}

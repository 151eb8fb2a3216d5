package unnamed;

public abstract class KmsEnvelopeRegistrations
{
    public static final ow0 KMS_ENVELOPE_AEAD_KEY_TYPE;
    public static final Ru0 KEY_FORMAT_TEMPLATE;
    public static final Pw0 PRIMITIVE_WRAPPER;
    
    static {
        Ny0.A();
        KMS_ENVELOPE_AEAD_KEY_TYPE = new ow0(2, xu0.class, "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        KEY_FORMAT_TEMPLATE = new Ru0(6);
        PRIMITIVE_WRAPPER = new Pw0(zv0.class, xu0.class, new Qo0(19, (byte) 0));
    }
}

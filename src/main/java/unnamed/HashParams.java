package unnamed;

public final class HashParams extends Nz0
{
    private static volatile rA0 PARSER;
    private static final HashParams DEFAULT_INSTANCE;
    private int hashAlgorithm_;
    private int keySize_;
    
    static {
        DEFAULT_INSTANCE = new HashParams();
        Nz0.k(HashParams.class, HashParams.DEFAULT_INSTANCE);
    }
    
    public static void setHashAlgorithm(final HashParams hashParams, final ly0 ly0) {
        hashParams.hashAlgorithm_ = ly0.a();
    }
    
    public static void setKeySize(final HashParams hashParams, final int keySize_) {
        hashParams.keySize_ = keySize_;
    }
    
    public static qy0 newBuilder() {
        return (qy0)HashParams.DEFAULT_INSTANCE.g();
    }
    
    public static HashParams getDefaultInstance() {
        return HashParams.DEFAULT_INSTANCE;
    }
    
    @Override
    public final Object s(final int n, final Nz0 nz0) {
        switch (Nc.w(n)) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new vA0(HashParams.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 3: {
                return new HashParams();
            }
            case 4: {
                return new qy0(HashParams.DEFAULT_INSTANCE);
            }
            case 5: {
                return HashParams.DEFAULT_INSTANCE;
            }
            case 6: {
                rA0 parser = HashParams.PARSER;
                if (parser == null) {
                    synchronized (HashParams.class) {
                        parser = HashParams.PARSER;
                        if (parser == null) {
                            parser = new Mz0();
                            HashParams.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
    
    public final int getKeySize() {
        return this.keySize_;
    }
    
    public final ly0 getHashAlgorithm() {
        final int hashAlgorithm_ = this.hashAlgorithm_;
        ly0 ly0 = null;
        Label_0081: {
            if (hashAlgorithm_ != 0) {
                if (hashAlgorithm_ != 1) {
                    if (hashAlgorithm_ != 2) {
                        if (hashAlgorithm_ != 3) {
                            if (hashAlgorithm_ != 4) {
                                if (hashAlgorithm_ != 5) {
                                    break Label_0081;
                                }
                                ly0 = ly0.SHA224;
                            }
                            else {
                                ly0 = ly0.SHA512;
                            }
                        }
                        else {
                            ly0 = ly0.SHA256;
                        }
                    }
                    else {
                        ly0 = ly0.SHA384;
                    }
                }
                else {
                    ly0 = ly0.SHA1;
                }
            }
            else {
                ly0 = ly0.UNKNOWN_HASH;
            }
        }
        if (ly0 == null) {
            ly0 = ly0.UNRECOGNIZED;
        }
        return ly0;
    }
}

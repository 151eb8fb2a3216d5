package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTemplateHandle extends BandLabels
{
    public final Uw0 keyTemplate;
    public final oz0 outputPrefix;
    
    public KeyTemplateHandle(final Uw0 keyTemplate) throws GeneralSecurityException {
        super(19);
        final int variantIndex = pw0.b[Nc.w(keyTemplate.d)];
        final Integer idRequirement = keyTemplate.f;
        this.keyTemplate = keyTemplate;
        final Qy0 prefixType = keyTemplate.e;
        oz0 prefix;
        if (prefixType.equals(Qy0.RAW)) {
            prefix = oz0.a(new byte[0]);
        }
        else if (prefixType.equals(Qy0.TINK)) {
            prefix = Ew0.b(idRequirement);
        }
        else {
            if (!prefixType.equals(Qy0.LEGACY) && !prefixType.equals(Qy0.CRUNCHY)) {
                throw new GeneralSecurityException("Unknown output prefix type");
            }
            prefix = Ew0.a(idRequirement);
        }
        this.outputPrefix = prefix;
    }
    
    @Override
    public final Gu0 v() {
        final Uw0 keyTemplate = this.keyTemplate;
        return new qw0(keyTemplate.a, keyTemplate.e);
    }
}

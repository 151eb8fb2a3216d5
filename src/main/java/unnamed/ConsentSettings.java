package unnamed;

public final class ConsentSettings extends GeneratedMessageLite {
  private static final ConsentSettings DEFAULT_INSTANCE;

  private int bitField;
  private int typeCode;
  private int consentState;
  private int personalizationState;

  static {
    ConsentSettings consentSettings = new ConsentSettings();
    DEFAULT_INSTANCE = consentSettings;
    GeneratedMessageLite.m(ConsentSettings.class, consentSettings);
  }

  @Override
  public final Object o(int i) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ConsentEnumVerifier.TYPE, "", ConsentEnumVerifier.CONSENT_STATE, "", ConsentEnumVerifier.PERSONALIZATION_STATE});
      case 3:
        return new ConsentSettings();
      case 4:
        return new ProtoWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }

  public final int getType() {
    int type = ProtoEnums.typeForNumber(this.typeCode);
    return type == 0 ? 1 : type;
  }

  public final int getConsentState() {
    int raw = this.consentState;
    int state = 1;
    if (raw != 0) {
      state = raw != 1 ? raw != 2 ? 0 : 3 : 2;
    }
    if (state == 0) {
      return 1;
    }
    return state;
  }

  public final int getPersonalizationState() {
    int raw = this.personalizationState;
    int state = 1;
    if (raw != 0) {
      state = raw != 1 ? raw != 2 ? 0 : 3 : 2;
    }
    if (state == 0) {
      return 1;
    }
    return state;
  }
}

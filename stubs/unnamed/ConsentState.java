package unnamed;

/** Stand-in for UMP's ConsentInformation: 0 unknown, 1 not required, 2 required, 3 obtained. */
public interface ConsentState {
    int getConsentStatus();
}

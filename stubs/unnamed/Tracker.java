// Stands in for the app-open ad manager that App creates when the ad config is on; it shows no ads.
package unnamed;

public final class Tracker {
}

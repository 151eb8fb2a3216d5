/*
 * Event-type enum whose constants each carry a fixed integer code, returned by getCode.
 */
package unnamed;

public enum CodedEventType implements CodedEnum {
  EVENT_TYPE_UNKNOWN(0),
  SESSION_START(1),
  ;

  public final int code;

  private CodedEventType(int code) {
    this.code = code;
  }

  @Override
  public final int getCode() {
    return code;
  }
}

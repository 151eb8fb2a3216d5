// Stands in for the protobuf library's enum with a wire code.
package unnamed;

public interface CodedEnum {
    int getCode();
}

/*
 * Read access to four double components, shared by the message and its builder.
 */
package quaternion;

import com.google.protobuf.MessageLiteOrBuilder;

public interface QuaternionOrBuilder extends MessageLiteOrBuilder {
  double getQw();

  double getQx();

  double getQy();

  double getQz();
}

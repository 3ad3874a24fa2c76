package quaternion;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Quaternion extends GeneratedMessageLite<Quaternion, Quaternion.QuaternionBuilder> implements QuaternionOrBuilder {
  private static final Quaternion DEFAULT_INSTANCE;
  public static final int W_FIELD_NUMBER = 4;
  public static final int X_FIELD_NUMBER = 1;
  public static final int Y_FIELD_NUMBER = 2;
  public static final int Z_FIELD_NUMBER = 3;
  private static volatile Parser<Quaternion> PARSER;
  private double w_;
  private double x_;
  private double y_;
  private double z_;

  public static final class QuaternionBuilder extends GeneratedMessageLite.Builder<Quaternion, Quaternion.QuaternionBuilder> implements QuaternionOrBuilder {
    public QuaternionBuilder() {
      super(Quaternion.getDefaultInstance());
    }

    @Override
    public double getQy() {
      return instance.getQy();
    }

    @Override
    public double getQx() {
      return instance.getQx();
    }

    @Override
    public double getQw() {
      return instance.getQw();
    }

    public Quaternion.QuaternionBuilder clearQw() {
      copyOnWrite();
      Quaternion.clearQwOf(instance);
      return this;
    }

    public Quaternion.QuaternionBuilder clearQx() {
      copyOnWrite();
      Quaternion.clearQxOf(instance);
      return this;
    }

    public Quaternion.QuaternionBuilder clearQy() {
      copyOnWrite();
      Quaternion.clearQyOf(instance);
      return this;
    }

    @Override
    public double getQz() {
      return instance.getQz();
    }

    public Quaternion.QuaternionBuilder clearQz() {
      copyOnWrite();
      Quaternion.clearQzOf(instance);
      return this;
    }

    public Quaternion.QuaternionBuilder setQw(double value) {
      copyOnWrite();
      Quaternion.setQwOf(instance, value);
      return this;
    }

    public Quaternion.QuaternionBuilder setQx(double value) {
      copyOnWrite();
      Quaternion.setQxOf(instance, value);
      return this;
    }

    public Quaternion.QuaternionBuilder setQy(double value) {
      copyOnWrite();
      Quaternion.setQyOf(instance, value);
      return this;
    }

    public Quaternion.QuaternionBuilder setQz(double value) {
      copyOnWrite();
      Quaternion.setQzOf(instance, value);
      return this;
    }
  }

  static {
    Quaternion defaultInstance = new Quaternion();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Quaternion.class, defaultInstance);
  }

  public static Parser<Quaternion> getParser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static Quaternion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setQxOf(Quaternion quaternion, double value) {
    quaternion.setQx(value);
  }

  public static void clearQxOf(Quaternion quaternion) {
    quaternion.clearQx();
  }

  public static void setQyOf(Quaternion quaternion, double value) {
    quaternion.setQy(value);
  }

  public static void clearQyOf(Quaternion quaternion) {
    quaternion.clearQy();
  }

  public static void setQzOf(Quaternion quaternion, double value) {
    quaternion.setQz(value);
  }

  public static void clearQzOf(Quaternion quaternion) {
    quaternion.clearQz();
  }

  public static void setQwOf(Quaternion quaternion, double value) {
    quaternion.setQw(value);
  }

  public static void clearQwOf(Quaternion quaternion) {
    quaternion.clearQw();
  }

  public static Quaternion getDefault() {
    return DEFAULT_INSTANCE;
  }

  public static Quaternion.QuaternionBuilder newBuilder() {
    return (Quaternion.QuaternionBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Quaternion.QuaternionBuilder newBuilderFrom(Quaternion quaternion) {
    return (Quaternion.QuaternionBuilder) DEFAULT_INSTANCE.createBuilder(quaternion);
  }

  public static Quaternion parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Quaternion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static Quaternion parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Quaternion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static Quaternion parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Quaternion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static Quaternion parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Quaternion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static Quaternion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Quaternion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static Quaternion parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Quaternion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public final void setQw(double value) {
    this.w_ = value;
  }

  @Override
  public double getQy() {
    return this.y_;
  }

  public final void setQx(double value) {
    this.x_ = value;
  }

  public final void setQy(double value) {
    this.y_ = value;
  }

  public final void setQz(double value) {
    this.z_ = value;
  }

  @Override
  public double getQx() {
    return this.x_;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new Quaternion();
      case NEW_BUILDER:
        return new Quaternion.QuaternionBuilder();
      case BUILD_MESSAGE_INFO:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0000\u0002\u0000\u0003\u0000\u0004\u0000", new Object[]{"x_", "y_", "z_", "w_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<Quaternion> parser = PARSER;
        if (parser == null) {
          synchronized (Quaternion.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public final void clearQw() {
    this.w_ = 0.0d;
  }

  public final void clearQx() {
    this.x_ = 0.0d;
  }

  public final void clearQy() {
    this.y_ = 0.0d;
  }

  public final void clearQz() {
    this.z_ = 0.0d;
  }

  @Override
  public double getQw() {
    return this.w_;
  }

  @Override
  public double getQz() {
    return this.z_;
  }
}

package elvovio.sleepal_app.respiratory_rate.v1;

import com.google.protobuf.Timestamp;

public final class RespiratoryRateOuterClass {
  private RespiratoryRateOuterClass() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static final class RespiratoryRate extends
      com.google.protobuf.GeneratedMessageLite<
          RespiratoryRate, RespiratoryRate.Builder> implements
      RespiratoryRateOrBuilder {
    private RespiratoryRate() {
      id_ = "";
      sourceDeviceType_ = "";
      sourceDeviceName_ = "";
      sourceDeviceId_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 1;</code>
     * @param value The id to set.
     */
    private void setId(
        java.lang.String value) {
      value.getClass();
      id_ = value;
    }
    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

      id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 1;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();

    }

    public static final int SOURCE_DEVICE_TYPE_FIELD_NUMBER = 2;
    private java.lang.String sourceDeviceType_;
    /**
     * <code>string source_device_type = 2;</code>
     * @return The sourceDeviceType.
     */
    @java.lang.Override
    public java.lang.String getSourceDeviceType() {
      return sourceDeviceType_;
    }
    /**
     * <code>string source_device_type = 2;</code>
     * @return The bytes for sourceDeviceType.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSourceDeviceTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sourceDeviceType_);
    }
    /**
     * <code>string source_device_type = 2;</code>
     * @param value The sourceDeviceType to set.
     */
    private void setSourceDeviceType(
        java.lang.String value) {
      value.getClass();
      sourceDeviceType_ = value;
    }
    /**
     * <code>string source_device_type = 2;</code>
     */
    private void clearSourceDeviceType() {

      sourceDeviceType_ = getDefaultInstance().getSourceDeviceType();
    }
    /**
     * <code>string source_device_type = 2;</code>
     * @param value The bytes for sourceDeviceType to set.
     */
    private void setSourceDeviceTypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sourceDeviceType_ = value.toStringUtf8();

    }

    public static final int SOURCE_DEVICE_NAME_FIELD_NUMBER = 3;
    private java.lang.String sourceDeviceName_;
    /**
     * <code>string source_device_name = 3;</code>
     * @return The sourceDeviceName.
     */
    @java.lang.Override
    public java.lang.String getSourceDeviceName() {
      return sourceDeviceName_;
    }
    /**
     * <code>string source_device_name = 3;</code>
     * @return The bytes for sourceDeviceName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSourceDeviceNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sourceDeviceName_);
    }
    /**
     * <code>string source_device_name = 3;</code>
     * @param value The sourceDeviceName to set.
     */
    private void setSourceDeviceName(
        java.lang.String value) {
      value.getClass();
      sourceDeviceName_ = value;
    }
    /**
     * <code>string source_device_name = 3;</code>
     */
    private void clearSourceDeviceName() {

      sourceDeviceName_ = getDefaultInstance().getSourceDeviceName();
    }
    /**
     * <code>string source_device_name = 3;</code>
     * @param value The bytes for sourceDeviceName to set.
     */
    private void setSourceDeviceNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sourceDeviceName_ = value.toStringUtf8();

    }

    public static final int SOURCE_DEVICE_ID_FIELD_NUMBER = 4;
    private java.lang.String sourceDeviceId_;
    /**
     * <code>string source_device_id = 4;</code>
     * @return The sourceDeviceId.
     */
    @java.lang.Override
    public java.lang.String getSourceDeviceId() {
      return sourceDeviceId_;
    }
    /**
     * <code>string source_device_id = 4;</code>
     * @return The bytes for sourceDeviceId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSourceDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sourceDeviceId_);
    }
    /**
     * <code>string source_device_id = 4;</code>
     * @param value The sourceDeviceId to set.
     */
    private void setSourceDeviceId(
        java.lang.String value) {
      value.getClass();
      sourceDeviceId_ = value;
    }
    /**
     * <code>string source_device_id = 4;</code>
     */
    private void clearSourceDeviceId() {

      sourceDeviceId_ = getDefaultInstance().getSourceDeviceId();
    }
    /**
     * <code>string source_device_id = 4;</code>
     * @param value The bytes for sourceDeviceId to set.
     */
    private void setSourceDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sourceDeviceId_ = value.toStringUtf8();

    }

    public static final int START_TIME_FIELD_NUMBER = 5;
    private Timestamp startTime_;
    /**
     * <code>.google.protobuf.Timestamp start_time = 5;</code>
     */
    @java.lang.Override
    public boolean hasStartTime() {
      return startTime_ != null;
    }
    /**
     * <code>.google.protobuf.Timestamp start_time = 5;</code>
     * @return The startTime.
     */
    @java.lang.Override
    public Timestamp getStartTime() {
      return startTime_ == null ? Timestamp.getDefaultInstance() : startTime_;
    }
    /**
     * <code>.google.protobuf.Timestamp start_time = 5;</code>
     */
    private void setStartTime(Timestamp value) {
      value.getClass();
  startTime_ = value;
      
      }
    /**
     * <code>.google.protobuf.Timestamp start_time = 5;</code>
     */
    private void mergeStartTime(Timestamp value) {
      value.getClass();
  if (startTime_ != null &&
          startTime_ != Timestamp.getDefaultInstance()) {
        startTime_ =
          Timestamp.newBuilder(startTime_).mergeFrom(value).buildPartial();
      } else {
        startTime_ = value;
      }
      
    }
    /**
     * <code>.google.protobuf.Timestamp start_time = 5;</code>
     */
    private void clearStartTime() {  startTime_ = null;
      
    }

    public static final int VALUE_FIELD_NUMBER = 6;
    private double value_;
    /**
     * <pre>
     * Respiratory rate value.
     * </pre>
     *
     * <code>double value = 6;</code>
     * @return The value.
     */
    @java.lang.Override
    public double getValue() {
      return value_;
    }
    /**
     * <pre>
     * Respiratory rate value.
     * </pre>
     *
     * <code>double value = 6;</code>
     * @param value The value to set.
     */
    private void setValue(double value) {
      
      value_ = value;
    }
    /**
     * <pre>
     * Respiratory rate value.
     * </pre>
     *
     * <code>double value = 6;</code>
     */
    private void clearValue() {

      value_ = 0D;
    }

    public static RespiratoryRate parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespiratoryRate parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespiratoryRate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespiratoryRate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespiratoryRate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespiratoryRate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespiratoryRate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespiratoryRate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespiratoryRate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RespiratoryRate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespiratoryRate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespiratoryRate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RespiratoryRate prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RespiratoryRate, Builder> implements
        RespiratoryRateOrBuilder {
      // Construct using elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRateOuterClass.RespiratoryRate.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string id = 1;</code>
       * @return The id.
       */
      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      /**
       * <code>string id = 1;</code>
       * @return The bytes for id.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      /**
       * <code>string id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      /**
       * <code>string id = 1;</code>
       * @param value The bytes for id to set.
       * @return This builder for chaining.
       */
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      /**
       * <code>string source_device_type = 2;</code>
       * @return The sourceDeviceType.
       */
      @java.lang.Override
      public java.lang.String getSourceDeviceType() {
        return instance.getSourceDeviceType();
      }
      /**
       * <code>string source_device_type = 2;</code>
       * @return The bytes for sourceDeviceType.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSourceDeviceTypeBytes() {
        return instance.getSourceDeviceTypeBytes();
      }
      /**
       * <code>string source_device_type = 2;</code>
       * @param value The sourceDeviceType to set.
       * @return This builder for chaining.
       */
      public Builder setSourceDeviceType(
          java.lang.String value) {
        copyOnWrite();
        instance.setSourceDeviceType(value);
        return this;
      }
      /**
       * <code>string source_device_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSourceDeviceType() {
        copyOnWrite();
        instance.clearSourceDeviceType();
        return this;
      }
      /**
       * <code>string source_device_type = 2;</code>
       * @param value The bytes for sourceDeviceType to set.
       * @return This builder for chaining.
       */
      public Builder setSourceDeviceTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourceDeviceTypeBytes(value);
        return this;
      }

      /**
       * <code>string source_device_name = 3;</code>
       * @return The sourceDeviceName.
       */
      @java.lang.Override
      public java.lang.String getSourceDeviceName() {
        return instance.getSourceDeviceName();
      }
      /**
       * <code>string source_device_name = 3;</code>
       * @return The bytes for sourceDeviceName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSourceDeviceNameBytes() {
        return instance.getSourceDeviceNameBytes();
      }
      /**
       * <code>string source_device_name = 3;</code>
       * @param value The sourceDeviceName to set.
       * @return This builder for chaining.
       */
      public Builder setSourceDeviceName(
          java.lang.String value) {
        copyOnWrite();
        instance.setSourceDeviceName(value);
        return this;
      }
      /**
       * <code>string source_device_name = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSourceDeviceName() {
        copyOnWrite();
        instance.clearSourceDeviceName();
        return this;
      }
      /**
       * <code>string source_device_name = 3;</code>
       * @param value The bytes for sourceDeviceName to set.
       * @return This builder for chaining.
       */
      public Builder setSourceDeviceNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourceDeviceNameBytes(value);
        return this;
      }

      /**
       * <code>string source_device_id = 4;</code>
       * @return The sourceDeviceId.
       */
      @java.lang.Override
      public java.lang.String getSourceDeviceId() {
        return instance.getSourceDeviceId();
      }
      /**
       * <code>string source_device_id = 4;</code>
       * @return The bytes for sourceDeviceId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSourceDeviceIdBytes() {
        return instance.getSourceDeviceIdBytes();
      }
      /**
       * <code>string source_device_id = 4;</code>
       * @param value The sourceDeviceId to set.
       * @return This builder for chaining.
       */
      public Builder setSourceDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setSourceDeviceId(value);
        return this;
      }
      /**
       * <code>string source_device_id = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSourceDeviceId() {
        copyOnWrite();
        instance.clearSourceDeviceId();
        return this;
      }
      /**
       * <code>string source_device_id = 4;</code>
       * @param value The bytes for sourceDeviceId to set.
       * @return This builder for chaining.
       */
      public Builder setSourceDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourceDeviceIdBytes(value);
        return this;
      }

      /**
       * <code>.google.protobuf.Timestamp start_time = 5;</code>
       */
      @java.lang.Override
      public boolean hasStartTime() {
        return instance.hasStartTime();
      }
      /**
       * <code>.google.protobuf.Timestamp start_time = 5;</code>
       * @return The startTime.
       */
      @java.lang.Override
      public Timestamp getStartTime() {
        return instance.getStartTime();
      }
      /**
       * <code>.google.protobuf.Timestamp start_time = 5;</code>
       */
      public Builder setStartTime(Timestamp value) {
        copyOnWrite();
        instance.setStartTime(value);
        return this;
        }
      /**
       * <code>.google.protobuf.Timestamp start_time = 5;</code>
       */
      public Builder setStartTime(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setStartTime(builderForValue.build());
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp start_time = 5;</code>
       */
      public Builder mergeStartTime(Timestamp value) {
        copyOnWrite();
        instance.mergeStartTime(value);
        return this;
      }
      /**
       * <code>.google.protobuf.Timestamp start_time = 5;</code>
       */
      public Builder clearStartTime() {  copyOnWrite();
        instance.clearStartTime();
        return this;
      }

      /**
       * <pre>
       * Respiratory rate value.
       * </pre>
       *
       * <code>double value = 6;</code>
       * @return The value.
       */
      @java.lang.Override
      public double getValue() {
        return instance.getValue();
      }
      /**
       * <pre>
       * Respiratory rate value.
       * </pre>
       *
       * <code>double value = 6;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(double value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <pre>
       * Respiratory rate value.
       * </pre>
       *
       * <code>double value = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RespiratoryRate();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "id_",
              "sourceDeviceType_",
              "sourceDeviceName_",
              "sourceDeviceId_",
              "startTime_",
              "value_",
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208"
                + "\u0003\u0208\u0004\u0208\u0005\t\u0006\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RespiratoryRate> parser = PARSER;
          if (parser == null) {
            synchronized (RespiratoryRate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RespiratoryRate>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final RespiratoryRate DEFAULT_INSTANCE;
    static {
      RespiratoryRate defaultInstance = new RespiratoryRate();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RespiratoryRate.class, defaultInstance);
    }

    public static RespiratoryRate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespiratoryRate> PARSER;

    public static com.google.protobuf.Parser<RespiratoryRate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RespiratoryRateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     * @return The id.
     */
    java.lang.String getId();
    /**
     * <code>string id = 1;</code>
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
        getIdBytes();

    /**
     * <code>string source_device_type = 2;</code>
     * @return The sourceDeviceType.
     */
    java.lang.String getSourceDeviceType();
    /**
     * <code>string source_device_type = 2;</code>
     * @return The bytes for sourceDeviceType.
     */
    com.google.protobuf.ByteString
        getSourceDeviceTypeBytes();

    /**
     * <code>string source_device_name = 3;</code>
     * @return The sourceDeviceName.
     */
    java.lang.String getSourceDeviceName();
    /**
     * <code>string source_device_name = 3;</code>
     * @return The bytes for sourceDeviceName.
     */
    com.google.protobuf.ByteString
        getSourceDeviceNameBytes();

    /**
     * <code>string source_device_id = 4;</code>
     * @return The sourceDeviceId.
     */
    java.lang.String getSourceDeviceId();
    /**
     * <code>string source_device_id = 4;</code>
     * @return The bytes for sourceDeviceId.
     */
    com.google.protobuf.ByteString
        getSourceDeviceIdBytes();

    /**
     * <code>.google.protobuf.Timestamp start_time = 5;</code>
     */
    boolean hasStartTime();
    /**
     * <code>.google.protobuf.Timestamp start_time = 5;</code>
     * @return The startTime.
     */
    Timestamp getStartTime();

    /**
     * <pre>
     * Respiratory rate value.
     * </pre>
     *
     * <code>double value = 6;</code>
     * @return The value.
     */
    double getValue();
  }
  public static final class RespiratoryRateSeries extends
      com.google.protobuf.GeneratedMessageLite<
          RespiratoryRateSeries, RespiratoryRateSeries.Builder> implements
      RespiratoryRateSeriesOrBuilder {
    private RespiratoryRateSeries() {
      respiratoryRateSeries_ = emptyProtobufList();
    }
    public static final int RESPIRATORY_RATE_SERIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<RespiratoryRate> respiratoryRateSeries_;
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    @java.lang.Override
    public java.util.List<RespiratoryRate> getRespiratoryRateSeriesList() {
      return respiratoryRateSeries_;
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    public java.util.List<? extends RespiratoryRateOrBuilder>
        getRespiratoryRateSeriesOrBuilderList() {
      return respiratoryRateSeries_;
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    @java.lang.Override
    public int getRespiratoryRateSeriesCount() {
      return respiratoryRateSeries_.size();
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    @java.lang.Override
    public RespiratoryRate getRespiratoryRateSeries(int index) {
      return respiratoryRateSeries_.get(index);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    public RespiratoryRateOrBuilder getRespiratoryRateSeriesOrBuilder(
        int index) {
      return respiratoryRateSeries_.get(index);
    }
    private void ensureRespiratoryRateSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<RespiratoryRate> tmp =
          respiratoryRateSeries_;
      if (!tmp.isModifiable()) {
        respiratoryRateSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void setRespiratoryRateSeries(
        int index, RespiratoryRate value) {
      value.getClass();
  ensureRespiratoryRateSeriesIsMutable();
      respiratoryRateSeries_.set(index, value);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void addRespiratoryRateSeries(RespiratoryRate value) {
      value.getClass();
  ensureRespiratoryRateSeriesIsMutable();
      respiratoryRateSeries_.add(value);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void addRespiratoryRateSeries(
        int index, RespiratoryRate value) {
      value.getClass();
  ensureRespiratoryRateSeriesIsMutable();
      respiratoryRateSeries_.add(index, value);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void addAllRespiratoryRateSeries(
        java.lang.Iterable<? extends RespiratoryRate> values) {
      ensureRespiratoryRateSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, respiratoryRateSeries_);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void clearRespiratoryRateSeries() {
      respiratoryRateSeries_ = emptyProtobufList();
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void removeRespiratoryRateSeries(
        int index) {
      ensureRespiratoryRateSeriesIsMutable();
      respiratoryRateSeries_.remove(index);
    }

    public static RespiratoryRateSeries parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespiratoryRateSeries parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespiratoryRateSeries parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespiratoryRateSeries parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespiratoryRateSeries parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespiratoryRateSeries parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespiratoryRateSeries parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespiratoryRateSeries parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespiratoryRateSeries parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RespiratoryRateSeries parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespiratoryRateSeries parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespiratoryRateSeries parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RespiratoryRateSeries prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRateSeries}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RespiratoryRateSeries, Builder> implements
        RespiratoryRateSeriesOrBuilder {
      // Construct using elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRateOuterClass.RespiratoryRateSeries.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      @java.lang.Override
      public java.util.List<RespiratoryRate> getRespiratoryRateSeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getRespiratoryRateSeriesList());
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      @java.lang.Override
      public int getRespiratoryRateSeriesCount() {
        return instance.getRespiratoryRateSeriesCount();
      }/**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      @java.lang.Override
      public RespiratoryRate getRespiratoryRateSeries(int index) {
        return instance.getRespiratoryRateSeries(index);
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder setRespiratoryRateSeries(
          int index, RespiratoryRate value) {
        copyOnWrite();
        instance.setRespiratoryRateSeries(index, value);
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder setRespiratoryRateSeries(
          int index, RespiratoryRate.Builder builderForValue) {
        copyOnWrite();
        instance.setRespiratoryRateSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addRespiratoryRateSeries(RespiratoryRate value) {
        copyOnWrite();
        instance.addRespiratoryRateSeries(value);
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addRespiratoryRateSeries(
          int index, RespiratoryRate value) {
        copyOnWrite();
        instance.addRespiratoryRateSeries(index, value);
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addRespiratoryRateSeries(
          RespiratoryRate.Builder builderForValue) {
        copyOnWrite();
        instance.addRespiratoryRateSeries(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addRespiratoryRateSeries(
          int index, RespiratoryRate.Builder builderForValue) {
        copyOnWrite();
        instance.addRespiratoryRateSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addAllRespiratoryRateSeries(
          java.lang.Iterable<? extends RespiratoryRate> values) {
        copyOnWrite();
        instance.addAllRespiratoryRateSeries(values);
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder clearRespiratoryRateSeries() {
        copyOnWrite();
        instance.clearRespiratoryRateSeries();
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder removeRespiratoryRateSeries(int index) {
        copyOnWrite();
        instance.removeRespiratoryRateSeries(index);
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RespiratoryRateSeries();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "respiratoryRateSeries_",
              RespiratoryRate.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RespiratoryRateSeries> parser = PARSER;
          if (parser == null) {
            synchronized (RespiratoryRateSeries.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RespiratoryRateSeries>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final RespiratoryRateSeries DEFAULT_INSTANCE;
    static {
      RespiratoryRateSeries defaultInstance = new RespiratoryRateSeries();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RespiratoryRateSeries.class, defaultInstance);
    }

    public static RespiratoryRateSeries getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespiratoryRateSeries> PARSER;

    public static com.google.protobuf.Parser<RespiratoryRateSeries> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RespiratoryRateSeriesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    java.util.List<RespiratoryRate> 
        getRespiratoryRateSeriesList();
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    RespiratoryRate getRespiratoryRateSeries(int index);
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    int getRespiratoryRateSeriesCount();
  }
  public static final class RespiratoryRateData extends
      com.google.protobuf.GeneratedMessageLite<
          RespiratoryRateData, RespiratoryRateData.Builder> implements
      RespiratoryRateDataOrBuilder {
    private RespiratoryRateData() {
      respiratoryRateSeries_ = emptyProtobufList();
    }
    public static final int RESPIRATORY_RATE_SERIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<RespiratoryRate> respiratoryRateSeries_;
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    @java.lang.Override
    public java.util.List<RespiratoryRate> getRespiratoryRateSeriesList() {
      return respiratoryRateSeries_;
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    public java.util.List<? extends RespiratoryRateOrBuilder>
        getRespiratoryRateSeriesOrBuilderList() {
      return respiratoryRateSeries_;
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    @java.lang.Override
    public int getRespiratoryRateSeriesCount() {
      return respiratoryRateSeries_.size();
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    @java.lang.Override
    public RespiratoryRate getRespiratoryRateSeries(int index) {
      return respiratoryRateSeries_.get(index);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    public RespiratoryRateOrBuilder getRespiratoryRateSeriesOrBuilder(
        int index) {
      return respiratoryRateSeries_.get(index);
    }
    private void ensureRespiratoryRateSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<RespiratoryRate> tmp =
          respiratoryRateSeries_;
      if (!tmp.isModifiable()) {
        respiratoryRateSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void setRespiratoryRateSeries(
        int index, RespiratoryRate value) {
      value.getClass();
  ensureRespiratoryRateSeriesIsMutable();
      respiratoryRateSeries_.set(index, value);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void addRespiratoryRateSeries(RespiratoryRate value) {
      value.getClass();
  ensureRespiratoryRateSeriesIsMutable();
      respiratoryRateSeries_.add(value);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void addRespiratoryRateSeries(
        int index, RespiratoryRate value) {
      value.getClass();
  ensureRespiratoryRateSeriesIsMutable();
      respiratoryRateSeries_.add(index, value);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void addAllRespiratoryRateSeries(
        java.lang.Iterable<? extends RespiratoryRate> values) {
      ensureRespiratoryRateSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, respiratoryRateSeries_);
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void clearRespiratoryRateSeries() {
      respiratoryRateSeries_ = emptyProtobufList();
    }
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    private void removeRespiratoryRateSeries(
        int index) {
      ensureRespiratoryRateSeriesIsMutable();
      respiratoryRateSeries_.remove(index);
    }

    public static final int TOTAL_DATA_VOLUME_FIELD_NUMBER = 2;
    private int totalDataVolume_;
    /**
     * <pre>
     * Total number of respiratory rate data points.
     * </pre>
     *
     * <code>int32 total_data_volume = 2;</code>
     * @return The totalDataVolume.
     */
    @java.lang.Override
    public int getTotalDataVolume() {
      return totalDataVolume_;
    }
    /**
     * <pre>
     * Total number of respiratory rate data points.
     * </pre>
     *
     * <code>int32 total_data_volume = 2;</code>
     * @param value The totalDataVolume to set.
     */
    private void setTotalDataVolume(int value) {
      
      totalDataVolume_ = value;
    }
    /**
     * <pre>
     * Total number of respiratory rate data points.
     * </pre>
     *
     * <code>int32 total_data_volume = 2;</code>
     */
    private void clearTotalDataVolume() {

      totalDataVolume_ = 0;
    }

    public static final int BRADYPNEA_DATA_VOLUME_FIELD_NUMBER = 3;
    private int bradypneaDataVolume_;
    /**
     * <pre>
     * Number of data points with abnormally low respiratory rate (bradypnea).
     * </pre>
     *
     * <code>int32 bradypnea_data_volume = 3;</code>
     * @return The bradypneaDataVolume.
     */
    @java.lang.Override
    public int getBradypneaDataVolume() {
      return bradypneaDataVolume_;
    }
    /**
     * <pre>
     * Number of data points with abnormally low respiratory rate (bradypnea).
     * </pre>
     *
     * <code>int32 bradypnea_data_volume = 3;</code>
     * @param value The bradypneaDataVolume to set.
     */
    private void setBradypneaDataVolume(int value) {
      
      bradypneaDataVolume_ = value;
    }
    /**
     * <pre>
     * Number of data points with abnormally low respiratory rate (bradypnea).
     * </pre>
     *
     * <code>int32 bradypnea_data_volume = 3;</code>
     */
    private void clearBradypneaDataVolume() {

      bradypneaDataVolume_ = 0;
    }

    public static final int TACHYPNEA_DATA_VOLUME_FIELD_NUMBER = 4;
    private int tachypneaDataVolume_;
    /**
     * <pre>
     * Number of data points with abnormally high respiratory rate (tachypnea).
     * </pre>
     *
     * <code>int32 tachypnea_data_volume = 4;</code>
     * @return The tachypneaDataVolume.
     */
    @java.lang.Override
    public int getTachypneaDataVolume() {
      return tachypneaDataVolume_;
    }
    /**
     * <pre>
     * Number of data points with abnormally high respiratory rate (tachypnea).
     * </pre>
     *
     * <code>int32 tachypnea_data_volume = 4;</code>
     * @param value The tachypneaDataVolume to set.
     */
    private void setTachypneaDataVolume(int value) {
      
      tachypneaDataVolume_ = value;
    }
    /**
     * <pre>
     * Number of data points with abnormally high respiratory rate (tachypnea).
     * </pre>
     *
     * <code>int32 tachypnea_data_volume = 4;</code>
     */
    private void clearTachypneaDataVolume() {

      tachypneaDataVolume_ = 0;
    }

    public static final int HEALTHY_DATA_VOLUME_FIELD_NUMBER = 5;
    private int healthyDataVolume_;
    /**
     * <pre>
     * Number of data points with normal respiratory rate (eupnea).
     * </pre>
     *
     * <code>int32 healthy_data_volume = 5;</code>
     * @return The healthyDataVolume.
     */
    @java.lang.Override
    public int getHealthyDataVolume() {
      return healthyDataVolume_;
    }
    /**
     * <pre>
     * Number of data points with normal respiratory rate (eupnea).
     * </pre>
     *
     * <code>int32 healthy_data_volume = 5;</code>
     * @param value The healthyDataVolume to set.
     */
    private void setHealthyDataVolume(int value) {
      
      healthyDataVolume_ = value;
    }
    /**
     * <pre>
     * Number of data points with normal respiratory rate (eupnea).
     * </pre>
     *
     * <code>int32 healthy_data_volume = 5;</code>
     */
    private void clearHealthyDataVolume() {

      healthyDataVolume_ = 0;
    }

    public static RespiratoryRateData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespiratoryRateData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespiratoryRateData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespiratoryRateData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespiratoryRateData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RespiratoryRateData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RespiratoryRateData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespiratoryRateData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespiratoryRateData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RespiratoryRateData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RespiratoryRateData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RespiratoryRateData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RespiratoryRateData prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRateData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          RespiratoryRateData, Builder> implements
        RespiratoryRateDataOrBuilder {
      // Construct using elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRateOuterClass.RespiratoryRateData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      @java.lang.Override
      public java.util.List<RespiratoryRate> getRespiratoryRateSeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getRespiratoryRateSeriesList());
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      @java.lang.Override
      public int getRespiratoryRateSeriesCount() {
        return instance.getRespiratoryRateSeriesCount();
      }/**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      @java.lang.Override
      public RespiratoryRate getRespiratoryRateSeries(int index) {
        return instance.getRespiratoryRateSeries(index);
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder setRespiratoryRateSeries(
          int index, RespiratoryRate value) {
        copyOnWrite();
        instance.setRespiratoryRateSeries(index, value);
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder setRespiratoryRateSeries(
          int index, RespiratoryRate.Builder builderForValue) {
        copyOnWrite();
        instance.setRespiratoryRateSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addRespiratoryRateSeries(RespiratoryRate value) {
        copyOnWrite();
        instance.addRespiratoryRateSeries(value);
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addRespiratoryRateSeries(
          int index, RespiratoryRate value) {
        copyOnWrite();
        instance.addRespiratoryRateSeries(index, value);
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addRespiratoryRateSeries(
          RespiratoryRate.Builder builderForValue) {
        copyOnWrite();
        instance.addRespiratoryRateSeries(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addRespiratoryRateSeries(
          int index, RespiratoryRate.Builder builderForValue) {
        copyOnWrite();
        instance.addRespiratoryRateSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder addAllRespiratoryRateSeries(
          java.lang.Iterable<? extends RespiratoryRate> values) {
        copyOnWrite();
        instance.addAllRespiratoryRateSeries(values);
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder clearRespiratoryRateSeries() {
        copyOnWrite();
        instance.clearRespiratoryRateSeries();
        return this;
      }
      /**
       * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
       */
      public Builder removeRespiratoryRateSeries(int index) {
        copyOnWrite();
        instance.removeRespiratoryRateSeries(index);
        return this;
      }

      /**
       * <pre>
       * Total number of respiratory rate data points.
       * </pre>
       *
       * <code>int32 total_data_volume = 2;</code>
       * @return The totalDataVolume.
       */
      @java.lang.Override
      public int getTotalDataVolume() {
        return instance.getTotalDataVolume();
      }
      /**
       * <pre>
       * Total number of respiratory rate data points.
       * </pre>
       *
       * <code>int32 total_data_volume = 2;</code>
       * @param value The totalDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setTotalDataVolume(int value) {
        copyOnWrite();
        instance.setTotalDataVolume(value);
        return this;
      }
      /**
       * <pre>
       * Total number of respiratory rate data points.
       * </pre>
       *
       * <code>int32 total_data_volume = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalDataVolume() {
        copyOnWrite();
        instance.clearTotalDataVolume();
        return this;
      }

      /**
       * <pre>
       * Number of data points with abnormally low respiratory rate (bradypnea).
       * </pre>
       *
       * <code>int32 bradypnea_data_volume = 3;</code>
       * @return The bradypneaDataVolume.
       */
      @java.lang.Override
      public int getBradypneaDataVolume() {
        return instance.getBradypneaDataVolume();
      }
      /**
       * <pre>
       * Number of data points with abnormally low respiratory rate (bradypnea).
       * </pre>
       *
       * <code>int32 bradypnea_data_volume = 3;</code>
       * @param value The bradypneaDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setBradypneaDataVolume(int value) {
        copyOnWrite();
        instance.setBradypneaDataVolume(value);
        return this;
      }
      /**
       * <pre>
       * Number of data points with abnormally low respiratory rate (bradypnea).
       * </pre>
       *
       * <code>int32 bradypnea_data_volume = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearBradypneaDataVolume() {
        copyOnWrite();
        instance.clearBradypneaDataVolume();
        return this;
      }

      /**
       * <pre>
       * Number of data points with abnormally high respiratory rate (tachypnea).
       * </pre>
       *
       * <code>int32 tachypnea_data_volume = 4;</code>
       * @return The tachypneaDataVolume.
       */
      @java.lang.Override
      public int getTachypneaDataVolume() {
        return instance.getTachypneaDataVolume();
      }
      /**
       * <pre>
       * Number of data points with abnormally high respiratory rate (tachypnea).
       * </pre>
       *
       * <code>int32 tachypnea_data_volume = 4;</code>
       * @param value The tachypneaDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setTachypneaDataVolume(int value) {
        copyOnWrite();
        instance.setTachypneaDataVolume(value);
        return this;
      }
      /**
       * <pre>
       * Number of data points with abnormally high respiratory rate (tachypnea).
       * </pre>
       *
       * <code>int32 tachypnea_data_volume = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTachypneaDataVolume() {
        copyOnWrite();
        instance.clearTachypneaDataVolume();
        return this;
      }

      /**
       * <pre>
       * Number of data points with normal respiratory rate (eupnea).
       * </pre>
       *
       * <code>int32 healthy_data_volume = 5;</code>
       * @return The healthyDataVolume.
       */
      @java.lang.Override
      public int getHealthyDataVolume() {
        return instance.getHealthyDataVolume();
      }
      /**
       * <pre>
       * Number of data points with normal respiratory rate (eupnea).
       * </pre>
       *
       * <code>int32 healthy_data_volume = 5;</code>
       * @param value The healthyDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setHealthyDataVolume(int value) {
        copyOnWrite();
        instance.setHealthyDataVolume(value);
        return this;
      }
      /**
       * <pre>
       * Number of data points with normal respiratory rate (eupnea).
       * </pre>
       *
       * <code>int32 healthy_data_volume = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearHealthyDataVolume() {
        copyOnWrite();
        instance.clearHealthyDataVolume();
        return this;
      }

    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RespiratoryRateData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "respiratoryRateSeries_",
              RespiratoryRate.class,
              "totalDataVolume_",
              "bradypneaDataVolume_",
              "tachypneaDataVolume_",
              "healthyDataVolume_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002\u0004"
                + "\u0003\u0004\u0004\u0004\u0005\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<RespiratoryRateData> parser = PARSER;
          if (parser == null) {
            synchronized (RespiratoryRateData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RespiratoryRateData>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final RespiratoryRateData DEFAULT_INSTANCE;
    static {
      RespiratoryRateData defaultInstance = new RespiratoryRateData();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RespiratoryRateData.class, defaultInstance);
    }

    public static RespiratoryRateData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RespiratoryRateData> PARSER;

    public static com.google.protobuf.Parser<RespiratoryRateData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RespiratoryRateDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    java.util.List<RespiratoryRate> 
        getRespiratoryRateSeriesList();
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    RespiratoryRate getRespiratoryRateSeries(int index);
    /**
     * <code>repeated .elvovio.sleepal_app.respiratory_rate.v1.RespiratoryRate respiratory_rate_series = 1;</code>
     */
    int getRespiratoryRateSeriesCount();

    /**
     * <pre>
     * Total number of respiratory rate data points.
     * </pre>
     *
     * <code>int32 total_data_volume = 2;</code>
     * @return The totalDataVolume.
     */
    int getTotalDataVolume();

    /**
     * <pre>
     * Number of data points with abnormally low respiratory rate (bradypnea).
     * </pre>
     *
     * <code>int32 bradypnea_data_volume = 3;</code>
     * @return The bradypneaDataVolume.
     */
    int getBradypneaDataVolume();

    /**
     * <pre>
     * Number of data points with abnormally high respiratory rate (tachypnea).
     * </pre>
     *
     * <code>int32 tachypnea_data_volume = 4;</code>
     * @return The tachypneaDataVolume.
     */
    int getTachypneaDataVolume();

    /**
     * <pre>
     * Number of data points with normal respiratory rate (eupnea).
     * </pre>
     *
     * <code>int32 healthy_data_volume = 5;</code>
     * @return The healthyDataVolume.
     */
    int getHealthyDataVolume();
  }


}

package elvovio.sleepal_app.hrv.v1;

public final class Hrv {
  private Hrv() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface HrvDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> 
        getHrvSeriesList();
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData getHrvSeries(int index);
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    int getHrvSeriesCount();

    /**
     * <code>int32 total_data_volume = 2;</code>
     * @return The totalDataVolume.
     */
    int getTotalDataVolume();

    /**
     * <code>int32 low_hrv_data_volume = 3;</code>
     * @return The lowHrvDataVolume.
     */
    int getLowHrvDataVolume();

    /**
     * <code>int32 normal_hrv_data_volume = 4;</code>
     * @return The normalHrvDataVolume.
     */
    int getNormalHrvDataVolume();
  }
  /**
   * Protobuf type {@code elvovio.sleepal_app.hrv.v1.HrvData}
   */
  public static final class HrvData extends
      com.google.protobuf.GeneratedMessageLite<
          HrvData, HrvData.Builder> implements
      // @@protoc_insertion_point(message_implements:elvovio.sleepal_app.hrv.v1.HrvData)
      HrvDataOrBuilder {
    private HrvData() {
      hrvSeries_ = emptyProtobufList();
    }
    public static final int HRV_SERIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> hrvSeries_;
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    @java.lang.Override
    public java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> getHrvSeriesList() {
      return hrvSeries_;
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    public java.util.List<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleDataOrBuilder> 
        getHrvSeriesOrBuilderList() {
      return hrvSeries_;
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    @java.lang.Override
    public int getHrvSeriesCount() {
      return hrvSeries_.size();
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    @java.lang.Override
    public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData getHrvSeries(int index) {
      return hrvSeries_.get(index);
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleDataOrBuilder getHrvSeriesOrBuilder(
        int index) {
      return hrvSeries_.get(index);
    }
    private void ensureHrvSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> tmp = hrvSeries_;
      if (!tmp.isModifiable()) {
        hrvSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    private void setHrvSeries(
        int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
      value.getClass();
  ensureHrvSeriesIsMutable();
      hrvSeries_.set(index, value);
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    private void addHrvSeries(elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
      value.getClass();
  ensureHrvSeriesIsMutable();
      hrvSeries_.add(value);
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    private void addHrvSeries(
        int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
      value.getClass();
  ensureHrvSeriesIsMutable();
      hrvSeries_.add(index, value);
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    private void addAllHrvSeries(
        java.lang.Iterable<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> values) {
      ensureHrvSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, hrvSeries_);
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    private void clearHrvSeries() {
      hrvSeries_ = emptyProtobufList();
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
     */
    private void removeHrvSeries(int index) {
      ensureHrvSeriesIsMutable();
      hrvSeries_.remove(index);
    }

    public static final int TOTAL_DATA_VOLUME_FIELD_NUMBER = 2;
    private int totalDataVolume_;
    /**
     * <code>int32 total_data_volume = 2;</code>
     * @return The totalDataVolume.
     */
    @java.lang.Override
    public int getTotalDataVolume() {
      return totalDataVolume_;
    }
    /**
     * <code>int32 total_data_volume = 2;</code>
     * @param value The totalDataVolume to set.
     */
    private void setTotalDataVolume(int value) {
      
      totalDataVolume_ = value;
    }
    /**
     * <code>int32 total_data_volume = 2;</code>
     */
    private void clearTotalDataVolume() {
      
      totalDataVolume_ = 0;
    }

    public static final int LOW_HRV_DATA_VOLUME_FIELD_NUMBER = 3;
    private int lowHrvDataVolume_;
    /**
     * <code>int32 low_hrv_data_volume = 3;</code>
     * @return The lowHrvDataVolume.
     */
    @java.lang.Override
    public int getLowHrvDataVolume() {
      return lowHrvDataVolume_;
    }
    /**
     * <code>int32 low_hrv_data_volume = 3;</code>
     * @param value The lowHrvDataVolume to set.
     */
    private void setLowHrvDataVolume(int value) {
      
      lowHrvDataVolume_ = value;
    }
    /**
     * <code>int32 low_hrv_data_volume = 3;</code>
     */
    private void clearLowHrvDataVolume() {
      
      lowHrvDataVolume_ = 0;
    }

    public static final int NORMAL_HRV_DATA_VOLUME_FIELD_NUMBER = 4;
    private int normalHrvDataVolume_;
    /**
     * <code>int32 normal_hrv_data_volume = 4;</code>
     * @return The normalHrvDataVolume.
     */
    @java.lang.Override
    public int getNormalHrvDataVolume() {
      return normalHrvDataVolume_;
    }
    /**
     * <code>int32 normal_hrv_data_volume = 4;</code>
     * @param value The normalHrvDataVolume to set.
     */
    private void setNormalHrvDataVolume(int value) {
      
      normalHrvDataVolume_ = value;
    }
    /**
     * <code>int32 normal_hrv_data_volume = 4;</code>
     */
    private void clearNormalHrvDataVolume() {
      
      normalHrvDataVolume_ = 0;
    }

    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(elvovio.sleepal_app.hrv.v1.Hrv.HrvData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code elvovio.sleepal_app.hrv.v1.HrvData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          elvovio.sleepal_app.hrv.v1.Hrv.HrvData, Builder> implements
        // @@protoc_insertion_point(builder_implements:elvovio.sleepal_app.hrv.v1.HrvData)
        elvovio.sleepal_app.hrv.v1.Hrv.HrvDataOrBuilder {
      // Construct using elvovio.sleepal_app.hrv.v1.Hrv.HrvData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      @java.lang.Override
      public java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> getHrvSeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getHrvSeriesList());
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      @java.lang.Override
      public int getHrvSeriesCount() {
        return instance.getHrvSeriesCount();
      }/**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      @java.lang.Override
      public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData getHrvSeries(int index) {
        return instance.getHrvSeries(index);
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      public Builder setHrvSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
        copyOnWrite();
        instance.setHrvSeries(index, value);
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      public Builder setHrvSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
        copyOnWrite();
        instance.setHrvSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      public Builder addHrvSeries(elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
        copyOnWrite();
        instance.addHrvSeries(value);
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      public Builder addHrvSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
        copyOnWrite();
        instance.addHrvSeries(index, value);
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      public Builder addHrvSeries(
          elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
        copyOnWrite();
        instance.addHrvSeries(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      public Builder addHrvSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
        copyOnWrite();
        instance.addHrvSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      public Builder addAllHrvSeries(
          java.lang.Iterable<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> values) {
        copyOnWrite();
        instance.addAllHrvSeries(values);
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      public Builder clearHrvSeries() {
        copyOnWrite();
        instance.clearHrvSeries();
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData hrv_series = 1;</code>
       */
      public Builder removeHrvSeries(int index) {
        copyOnWrite();
        instance.removeHrvSeries(index);
        return this;
      }

      /**
       * <code>int32 total_data_volume = 2;</code>
       * @return The totalDataVolume.
       */
      @java.lang.Override
      public int getTotalDataVolume() {
        return instance.getTotalDataVolume();
      }
      /**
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
       * <code>int32 total_data_volume = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalDataVolume() {
        copyOnWrite();
        instance.clearTotalDataVolume();
        return this;
      }

      /**
       * <code>int32 low_hrv_data_volume = 3;</code>
       * @return The lowHrvDataVolume.
       */
      @java.lang.Override
      public int getLowHrvDataVolume() {
        return instance.getLowHrvDataVolume();
      }
      /**
       * <code>int32 low_hrv_data_volume = 3;</code>
       * @param value The lowHrvDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setLowHrvDataVolume(int value) {
        copyOnWrite();
        instance.setLowHrvDataVolume(value);
        return this;
      }
      /**
       * <code>int32 low_hrv_data_volume = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearLowHrvDataVolume() {
        copyOnWrite();
        instance.clearLowHrvDataVolume();
        return this;
      }

      /**
       * <code>int32 normal_hrv_data_volume = 4;</code>
       * @return The normalHrvDataVolume.
       */
      @java.lang.Override
      public int getNormalHrvDataVolume() {
        return instance.getNormalHrvDataVolume();
      }
      /**
       * <code>int32 normal_hrv_data_volume = 4;</code>
       * @param value The normalHrvDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setNormalHrvDataVolume(int value) {
        copyOnWrite();
        instance.setNormalHrvDataVolume(value);
        return this;
      }
      /**
       * <code>int32 normal_hrv_data_volume = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearNormalHrvDataVolume() {
        copyOnWrite();
        instance.clearNormalHrvDataVolume();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:elvovio.sleepal_app.hrv.v1.HrvData)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new elvovio.sleepal_app.hrv.v1.Hrv.HrvData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "hrvSeries_",
              elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData.class,
              "totalDataVolume_",
              "lowHrvDataVolume_",
              "normalHrvDataVolume_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u001b\u0002" +
                "\u0004\u0003\u0004\u0004\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<elvovio.sleepal_app.hrv.v1.Hrv.HrvData> parser = PARSER;
          if (parser == null) {
            synchronized (elvovio.sleepal_app.hrv.v1.Hrv.HrvData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<elvovio.sleepal_app.hrv.v1.Hrv.HrvData>(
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


    // @@protoc_insertion_point(class_scope:elvovio.sleepal_app.hrv.v1.HrvData)
    private static final elvovio.sleepal_app.hrv.v1.Hrv.HrvData DEFAULT_INSTANCE;
    static {
      HrvData defaultInstance = new HrvData();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HrvData.class, defaultInstance);
    }

    public static elvovio.sleepal_app.hrv.v1.Hrv.HrvData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HrvData> PARSER;

    public static com.google.protobuf.Parser<HrvData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}

package elvovio.sleepal_app.hrv.v2;

public final class Hrv {
  private Hrv() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code HrvData}
   */
  public  static final class HrvData extends
      com.google.protobuf.GeneratedMessageLite<
          HrvData, HrvData.Builder> implements
      HrvDataOrBuilder {
    private HrvData() {
      hrvSeries_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int MIN_FIELD_NUMBER = 1;
    private int min_;
    /**
     * <code>optional int32 min = 1;</code>
     * @return Whether the min field is set.
     */
    @java.lang.Override
    public boolean hasMin() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 min = 1;</code>
     * @return The min.
     */
    @java.lang.Override
    public int getMin() {
      return min_;
    }
    /**
     * <code>optional int32 min = 1;</code>
     * @param value The min to set.
     */
    private void setMin(int value) {
      bitField0_ |= 0x00000001;
      min_ = value;
    }
    /**
     * <code>optional int32 min = 1;</code>
     */
    private void clearMin() {
      bitField0_ = (bitField0_ & ~0x00000001);
      min_ = 0;
    }

    public static final int MAX_FIELD_NUMBER = 2;
    private int max_;
    /**
     * <code>optional int32 max = 2;</code>
     * @return Whether the max field is set.
     */
    @java.lang.Override
    public boolean hasMax() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 max = 2;</code>
     * @return The max.
     */
    @java.lang.Override
    public int getMax() {
      return max_;
    }
    /**
     * <code>optional int32 max = 2;</code>
     * @param value The max to set.
     */
    private void setMax(int value) {
      bitField0_ |= 0x00000002;
      max_ = value;
    }
    /**
     * <code>optional int32 max = 2;</code>
     */
    private void clearMax() {
      bitField0_ = (bitField0_ & ~0x00000002);
      max_ = 0;
    }

    public static final int AVG_FIELD_NUMBER = 3;
    private int avg_;
    /**
     * <code>optional int32 avg = 3;</code>
     * @return Whether the avg field is set.
     */
    @java.lang.Override
    public boolean hasAvg() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 avg = 3;</code>
     * @return The avg.
     */
    @java.lang.Override
    public int getAvg() {
      return avg_;
    }
    /**
     * <code>optional int32 avg = 3;</code>
     * @param value The avg to set.
     */
    private void setAvg(int value) {
      bitField0_ |= 0x00000004;
      avg_ = value;
    }
    /**
     * <code>optional int32 avg = 3;</code>
     */
    private void clearAvg() {
      bitField0_ = (bitField0_ & ~0x00000004);
      avg_ = 0;
    }

    public static final int TOTAL_DATA_VOLUME_FIELD_NUMBER = 4;
    private int totalDataVolume_;
    /**
     * <code>optional int32 total_data_volume = 4;</code>
     * @return Whether the totalDataVolume field is set.
     */
    @java.lang.Override
    public boolean hasTotalDataVolume() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional int32 total_data_volume = 4;</code>
     * @return The totalDataVolume.
     */
    @java.lang.Override
    public int getTotalDataVolume() {
      return totalDataVolume_;
    }
    /**
     * <code>optional int32 total_data_volume = 4;</code>
     * @param value The totalDataVolume to set.
     */
    private void setTotalDataVolume(int value) {
      bitField0_ |= 0x00000008;
      totalDataVolume_ = value;
    }
    /**
     * <code>optional int32 total_data_volume = 4;</code>
     */
    private void clearTotalDataVolume() {
      bitField0_ = (bitField0_ & ~0x00000008);
      totalDataVolume_ = 0;
    }

    public static final int LOW_HRV_DATA_VOLUME_FIELD_NUMBER = 5;
    private int lowHrvDataVolume_;
    /**
     * <code>optional int32 low_hrv_data_volume = 5;</code>
     * @return Whether the lowHrvDataVolume field is set.
     */
    @java.lang.Override
    public boolean hasLowHrvDataVolume() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional int32 low_hrv_data_volume = 5;</code>
     * @return The lowHrvDataVolume.
     */
    @java.lang.Override
    public int getLowHrvDataVolume() {
      return lowHrvDataVolume_;
    }
    /**
     * <code>optional int32 low_hrv_data_volume = 5;</code>
     * @param value The lowHrvDataVolume to set.
     */
    private void setLowHrvDataVolume(int value) {
      bitField0_ |= 0x00000010;
      lowHrvDataVolume_ = value;
    }
    /**
     * <code>optional int32 low_hrv_data_volume = 5;</code>
     */
    private void clearLowHrvDataVolume() {
      bitField0_ = (bitField0_ & ~0x00000010);
      lowHrvDataVolume_ = 0;
    }

    public static final int HRV_SERIES_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> hrvSeries_;
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    @java.lang.Override
    public java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> getHrvSeriesList() {
      return hrvSeries_;
    }
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    public java.util.List<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntDataOrBuilder> 
        getHrvSeriesOrBuilderList() {
      return hrvSeries_;
    }
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    @java.lang.Override
    public int getHrvSeriesCount() {
      return hrvSeries_.size();
    }
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    @java.lang.Override
    public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData getHrvSeries(int index) {
      return hrvSeries_.get(index);
    }
    public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntDataOrBuilder getHrvSeriesOrBuilder(
        int index) {
      return hrvSeries_.get(index);
    }
    private void ensureHrvSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> tmp = hrvSeries_;
      if (!tmp.isModifiable()) {
        hrvSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    private void setHrvSeries(
        int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
      value.getClass();
  ensureHrvSeriesIsMutable();
      hrvSeries_.set(index, value);
    }
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    private void addHrvSeries(elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
      value.getClass();
  ensureHrvSeriesIsMutable();
      hrvSeries_.add(value);
    }
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    private void addHrvSeries(
        int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
      value.getClass();
  ensureHrvSeriesIsMutable();
      hrvSeries_.add(index, value);
    }
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    private void addAllHrvSeries(
        java.lang.Iterable<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> values) {
      ensureHrvSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, hrvSeries_);
    }
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    private void clearHrvSeries() {
      hrvSeries_ = emptyProtobufList();
    }
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    private void removeHrvSeries(int index) {
      ensureHrvSeriesIsMutable();
      hrvSeries_.remove(index);
    }

    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(elvovio.sleepal_app.hrv.v2.Hrv.HrvData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code HrvData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          elvovio.sleepal_app.hrv.v2.Hrv.HrvData, Builder> implements
        elvovio.sleepal_app.hrv.v2.Hrv.HrvDataOrBuilder {
      // Construct using elvovio.sleepal_app.hrv.v2.Hrv.HrvData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int32 min = 1;</code>
       * @return Whether the min field is set.
       */
      @java.lang.Override
      public boolean hasMin() {
        return instance.hasMin();
      }
      /**
       * <code>optional int32 min = 1;</code>
       * @return The min.
       */
      @java.lang.Override
      public int getMin() {
        return instance.getMin();
      }
      /**
       * <code>optional int32 min = 1;</code>
       * @param value The min to set.
       * @return This builder for chaining.
       */
      public Builder setMin(int value) {
        copyOnWrite();
        instance.setMin(value);
        return this;
      }
      /**
       * <code>optional int32 min = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMin() {
        copyOnWrite();
        instance.clearMin();
        return this;
      }

      /**
       * <code>optional int32 max = 2;</code>
       * @return Whether the max field is set.
       */
      @java.lang.Override
      public boolean hasMax() {
        return instance.hasMax();
      }
      /**
       * <code>optional int32 max = 2;</code>
       * @return The max.
       */
      @java.lang.Override
      public int getMax() {
        return instance.getMax();
      }
      /**
       * <code>optional int32 max = 2;</code>
       * @param value The max to set.
       * @return This builder for chaining.
       */
      public Builder setMax(int value) {
        copyOnWrite();
        instance.setMax(value);
        return this;
      }
      /**
       * <code>optional int32 max = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMax() {
        copyOnWrite();
        instance.clearMax();
        return this;
      }

      /**
       * <code>optional int32 avg = 3;</code>
       * @return Whether the avg field is set.
       */
      @java.lang.Override
      public boolean hasAvg() {
        return instance.hasAvg();
      }
      /**
       * <code>optional int32 avg = 3;</code>
       * @return The avg.
       */
      @java.lang.Override
      public int getAvg() {
        return instance.getAvg();
      }
      /**
       * <code>optional int32 avg = 3;</code>
       * @param value The avg to set.
       * @return This builder for chaining.
       */
      public Builder setAvg(int value) {
        copyOnWrite();
        instance.setAvg(value);
        return this;
      }
      /**
       * <code>optional int32 avg = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearAvg() {
        copyOnWrite();
        instance.clearAvg();
        return this;
      }

      /**
       * <code>optional int32 total_data_volume = 4;</code>
       * @return Whether the totalDataVolume field is set.
       */
      @java.lang.Override
      public boolean hasTotalDataVolume() {
        return instance.hasTotalDataVolume();
      }
      /**
       * <code>optional int32 total_data_volume = 4;</code>
       * @return The totalDataVolume.
       */
      @java.lang.Override
      public int getTotalDataVolume() {
        return instance.getTotalDataVolume();
      }
      /**
       * <code>optional int32 total_data_volume = 4;</code>
       * @param value The totalDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setTotalDataVolume(int value) {
        copyOnWrite();
        instance.setTotalDataVolume(value);
        return this;
      }
      /**
       * <code>optional int32 total_data_volume = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalDataVolume() {
        copyOnWrite();
        instance.clearTotalDataVolume();
        return this;
      }

      /**
       * <code>optional int32 low_hrv_data_volume = 5;</code>
       * @return Whether the lowHrvDataVolume field is set.
       */
      @java.lang.Override
      public boolean hasLowHrvDataVolume() {
        return instance.hasLowHrvDataVolume();
      }
      /**
       * <code>optional int32 low_hrv_data_volume = 5;</code>
       * @return The lowHrvDataVolume.
       */
      @java.lang.Override
      public int getLowHrvDataVolume() {
        return instance.getLowHrvDataVolume();
      }
      /**
       * <code>optional int32 low_hrv_data_volume = 5;</code>
       * @param value The lowHrvDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setLowHrvDataVolume(int value) {
        copyOnWrite();
        instance.setLowHrvDataVolume(value);
        return this;
      }
      /**
       * <code>optional int32 low_hrv_data_volume = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLowHrvDataVolume() {
        copyOnWrite();
        instance.clearLowHrvDataVolume();
        return this;
      }

      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      @java.lang.Override
      public java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> getHrvSeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getHrvSeriesList());
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      @java.lang.Override
      public int getHrvSeriesCount() {
        return instance.getHrvSeriesCount();
      }/**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      @java.lang.Override
      public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData getHrvSeries(int index) {
        return instance.getHrvSeries(index);
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      public Builder setHrvSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
        copyOnWrite();
        instance.setHrvSeries(index, value);
        return this;
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      public Builder setHrvSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData.Builder builderForValue) {
        copyOnWrite();
        instance.setHrvSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      public Builder addHrvSeries(elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
        copyOnWrite();
        instance.addHrvSeries(value);
        return this;
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      public Builder addHrvSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
        copyOnWrite();
        instance.addHrvSeries(index, value);
        return this;
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      public Builder addHrvSeries(
          elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData.Builder builderForValue) {
        copyOnWrite();
        instance.addHrvSeries(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      public Builder addHrvSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData.Builder builderForValue) {
        copyOnWrite();
        instance.addHrvSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      public Builder addAllHrvSeries(
          java.lang.Iterable<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> values) {
        copyOnWrite();
        instance.addAllHrvSeries(values);
        return this;
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      public Builder clearHrvSeries() {
        copyOnWrite();
        instance.clearHrvSeries();
        return this;
      }
      /**
       * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
       */
      public Builder removeHrvSeries(int index) {
        copyOnWrite();
        instance.removeHrvSeries(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new elvovio.sleepal_app.hrv.v2.Hrv.HrvData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "min_",
              "max_",
              "avg_",
              "totalDataVolume_",
              "lowHrvDataVolume_",
              "hrvSeries_",
              elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData.class,
            };
            java.lang.String info =
                "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u1004\u0000" +
                "\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1004\u0004\u0006" +
                "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<elvovio.sleepal_app.hrv.v2.Hrv.HrvData> parser = PARSER;
          if (parser == null) {
            synchronized (elvovio.sleepal_app.hrv.v2.Hrv.HrvData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<elvovio.sleepal_app.hrv.v2.Hrv.HrvData>(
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


    private static final elvovio.sleepal_app.hrv.v2.Hrv.HrvData DEFAULT_INSTANCE = new HrvData();
    static {
      // Register the default instance so the lite runtime can find it by class.
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          HrvData.class, DEFAULT_INSTANCE);
    }

    public static elvovio.sleepal_app.hrv.v2.Hrv.HrvData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HrvData> PARSER;

    public static com.google.protobuf.Parser<HrvData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HrvDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int32 min = 1;</code>
     * @return Whether the min field is set.
     */
    boolean hasMin();
    /**
     * <code>optional int32 min = 1;</code>
     * @return The min.
     */
    int getMin();

    /**
     * <code>optional int32 max = 2;</code>
     * @return Whether the max field is set.
     */
    boolean hasMax();
    /**
     * <code>optional int32 max = 2;</code>
     * @return The max.
     */
    int getMax();

    /**
     * <code>optional int32 avg = 3;</code>
     * @return Whether the avg field is set.
     */
    boolean hasAvg();
    /**
     * <code>optional int32 avg = 3;</code>
     * @return The avg.
     */
    int getAvg();

    /**
     * <code>optional int32 total_data_volume = 4;</code>
     * @return Whether the totalDataVolume field is set.
     */
    boolean hasTotalDataVolume();
    /**
     * <code>optional int32 total_data_volume = 4;</code>
     * @return The totalDataVolume.
     */
    int getTotalDataVolume();

    /**
     * <code>optional int32 low_hrv_data_volume = 5;</code>
     * @return Whether the lowHrvDataVolume field is set.
     */
    boolean hasLowHrvDataVolume();
    /**
     * <code>optional int32 low_hrv_data_volume = 5;</code>
     * @return The lowHrvDataVolume.
     */
    int getLowHrvDataVolume();

    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> 
        getHrvSeriesList();
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData getHrvSeries(int index);
    /**
     * <code>repeated TimeSeriesIntData hrv_series = 6;</code>
     */
    int getHrvSeriesCount();
  }

}

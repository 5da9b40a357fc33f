package elvovio.sleepal_app.heart_rate.v2;

public final class HeartRate {
  private HeartRate() {}

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface HeartRateDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:elvovio.sleepal_app.heart_rate.v2.HeartRateData)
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
     * <code>optional int32 bradycardia_data_volume = 5;</code>
     * @return Whether the bradycardiaDataVolume field is set.
     */
    boolean hasBradycardiaDataVolume();
    /**
     * <code>optional int32 bradycardia_data_volume = 5;</code>
     * @return The bradycardiaDataVolume.
     */
    int getBradycardiaDataVolume();

    /**
     * <code>optional int32 tachycardia_data_volume = 6;</code>
     * @return Whether the tachycardiaDataVolume field is set.
     */
    boolean hasTachycardiaDataVolume();
    /**
     * <code>optional int32 tachycardia_data_volume = 6;</code>
     * @return The tachycardiaDataVolume.
     */
    int getTachycardiaDataVolume();

    /**
     * <code>optional int32 healthy_data_volume = 7;</code>
     * @return Whether the healthyDataVolume field is set.
     */
    boolean hasHealthyDataVolume();
    /**
     * <code>optional int32 healthy_data_volume = 7;</code>
     * @return The healthyDataVolume.
     */
    int getHealthyDataVolume();

    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> 
        getHeartRateSeriesList();
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData getHeartRateSeries(int index);
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    int getHeartRateSeriesCount();
  }
  /**
   * Protobuf type {@code elvovio.sleepal_app.heart_rate.v2.HeartRateData}
   */
  public static final class HeartRateData extends
      com.google.protobuf.GeneratedMessageLite<
          HeartRateData, HeartRateData.Builder> implements
      // @@protoc_insertion_point(message_implements:elvovio.sleepal_app.heart_rate.v2.HeartRateData)
      HeartRateDataOrBuilder {
    private HeartRateData() {
      heartRateSeries_ = emptyProtobufList();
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

    public static final int BRADYCARDIA_DATA_VOLUME_FIELD_NUMBER = 5;
    private int bradycardiaDataVolume_;
    /**
     * <code>optional int32 bradycardia_data_volume = 5;</code>
     * @return Whether the bradycardiaDataVolume field is set.
     */
    @java.lang.Override
    public boolean hasBradycardiaDataVolume() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional int32 bradycardia_data_volume = 5;</code>
     * @return The bradycardiaDataVolume.
     */
    @java.lang.Override
    public int getBradycardiaDataVolume() {
      return bradycardiaDataVolume_;
    }
    /**
     * <code>optional int32 bradycardia_data_volume = 5;</code>
     * @param value The bradycardiaDataVolume to set.
     */
    private void setBradycardiaDataVolume(int value) {
      bitField0_ |= 0x00000010;
      bradycardiaDataVolume_ = value;
    }
    /**
     * <code>optional int32 bradycardia_data_volume = 5;</code>
     */
    private void clearBradycardiaDataVolume() {
      bitField0_ = (bitField0_ & ~0x00000010);
      bradycardiaDataVolume_ = 0;
    }

    public static final int TACHYCARDIA_DATA_VOLUME_FIELD_NUMBER = 6;
    private int tachycardiaDataVolume_;
    /**
     * <code>optional int32 tachycardia_data_volume = 6;</code>
     * @return Whether the tachycardiaDataVolume field is set.
     */
    @java.lang.Override
    public boolean hasTachycardiaDataVolume() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional int32 tachycardia_data_volume = 6;</code>
     * @return The tachycardiaDataVolume.
     */
    @java.lang.Override
    public int getTachycardiaDataVolume() {
      return tachycardiaDataVolume_;
    }
    /**
     * <code>optional int32 tachycardia_data_volume = 6;</code>
     * @param value The tachycardiaDataVolume to set.
     */
    private void setTachycardiaDataVolume(int value) {
      bitField0_ |= 0x00000020;
      tachycardiaDataVolume_ = value;
    }
    /**
     * <code>optional int32 tachycardia_data_volume = 6;</code>
     */
    private void clearTachycardiaDataVolume() {
      bitField0_ = (bitField0_ & ~0x00000020);
      tachycardiaDataVolume_ = 0;
    }

    public static final int HEALTHY_DATA_VOLUME_FIELD_NUMBER = 7;
    private int healthyDataVolume_;
    /**
     * <code>optional int32 healthy_data_volume = 7;</code>
     * @return Whether the healthyDataVolume field is set.
     */
    @java.lang.Override
    public boolean hasHealthyDataVolume() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional int32 healthy_data_volume = 7;</code>
     * @return The healthyDataVolume.
     */
    @java.lang.Override
    public int getHealthyDataVolume() {
      return healthyDataVolume_;
    }
    /**
     * <code>optional int32 healthy_data_volume = 7;</code>
     * @param value The healthyDataVolume to set.
     */
    private void setHealthyDataVolume(int value) {
      bitField0_ |= 0x00000040;
      healthyDataVolume_ = value;
    }
    /**
     * <code>optional int32 healthy_data_volume = 7;</code>
     */
    private void clearHealthyDataVolume() {
      bitField0_ = (bitField0_ & ~0x00000040);
      healthyDataVolume_ = 0;
    }

    public static final int HEART_RATE_SERIES_FIELD_NUMBER = 8;
    private com.google.protobuf.Internal.ProtobufList<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> heartRateSeries_;
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    @java.lang.Override
    public java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> getHeartRateSeriesList() {
      return heartRateSeries_;
    }
    public java.util.List<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntDataOrBuilder> 
        getHeartRateSeriesOrBuilderList() {
      return heartRateSeries_;
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    @java.lang.Override
    public int getHeartRateSeriesCount() {
      return heartRateSeries_.size();
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    @java.lang.Override
    public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData getHeartRateSeries(int index) {
      return heartRateSeries_.get(index);
    }
    public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntDataOrBuilder getHeartRateSeriesOrBuilder(
        int index) {
      return heartRateSeries_.get(index);
    }
    private void ensureHeartRateSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> tmp = heartRateSeries_;
      if (!tmp.isModifiable()) {
        heartRateSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    private void setHeartRateSeries(
        int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
      value.getClass();
  ensureHeartRateSeriesIsMutable();
      heartRateSeries_.set(index, value);
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    private void addHeartRateSeries(elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
      value.getClass();
  ensureHeartRateSeriesIsMutable();
      heartRateSeries_.add(value);
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    private void addHeartRateSeries(
        int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
      value.getClass();
  ensureHeartRateSeriesIsMutable();
      heartRateSeries_.add(index, value);
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    private void addAllHeartRateSeries(
        java.lang.Iterable<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> values) {
      ensureHeartRateSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, heartRateSeries_);
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    private void clearHeartRateSeries() {
      heartRateSeries_ = emptyProtobufList();
    }
    /**
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
     */
    private void removeHeartRateSeries(int index) {
      ensureHeartRateSeriesIsMutable();
      heartRateSeries_.remove(index);
    }

    public static HeartRateData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartRateData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartRateData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartRateData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartRateData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartRateData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartRateData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartRateData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartRateData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HeartRateData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartRateData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartRateData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HeartRateData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code elvovio.sleepal_app.heart_rate.v2.HeartRateData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HeartRateData, Builder> implements
        // @@protoc_insertion_point(builder_implements:elvovio.sleepal_app.heart_rate.v2.HeartRateData)
        HeartRateDataOrBuilder {
      // Construct using elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData.newBuilder()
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
       * <code>optional int32 bradycardia_data_volume = 5;</code>
       * @return Whether the bradycardiaDataVolume field is set.
       */
      @java.lang.Override
      public boolean hasBradycardiaDataVolume() {
        return instance.hasBradycardiaDataVolume();
      }
      /**
       * <code>optional int32 bradycardia_data_volume = 5;</code>
       * @return The bradycardiaDataVolume.
       */
      @java.lang.Override
      public int getBradycardiaDataVolume() {
        return instance.getBradycardiaDataVolume();
      }
      /**
       * <code>optional int32 bradycardia_data_volume = 5;</code>
       * @param value The bradycardiaDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setBradycardiaDataVolume(int value) {
        copyOnWrite();
        instance.setBradycardiaDataVolume(value);
        return this;
      }
      /**
       * <code>optional int32 bradycardia_data_volume = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearBradycardiaDataVolume() {
        copyOnWrite();
        instance.clearBradycardiaDataVolume();
        return this;
      }

      /**
       * <code>optional int32 tachycardia_data_volume = 6;</code>
       * @return Whether the tachycardiaDataVolume field is set.
       */
      @java.lang.Override
      public boolean hasTachycardiaDataVolume() {
        return instance.hasTachycardiaDataVolume();
      }
      /**
       * <code>optional int32 tachycardia_data_volume = 6;</code>
       * @return The tachycardiaDataVolume.
       */
      @java.lang.Override
      public int getTachycardiaDataVolume() {
        return instance.getTachycardiaDataVolume();
      }
      /**
       * <code>optional int32 tachycardia_data_volume = 6;</code>
       * @param value The tachycardiaDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setTachycardiaDataVolume(int value) {
        copyOnWrite();
        instance.setTachycardiaDataVolume(value);
        return this;
      }
      /**
       * <code>optional int32 tachycardia_data_volume = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearTachycardiaDataVolume() {
        copyOnWrite();
        instance.clearTachycardiaDataVolume();
        return this;
      }

      /**
       * <code>optional int32 healthy_data_volume = 7;</code>
       * @return Whether the healthyDataVolume field is set.
       */
      @java.lang.Override
      public boolean hasHealthyDataVolume() {
        return instance.hasHealthyDataVolume();
      }
      /**
       * <code>optional int32 healthy_data_volume = 7;</code>
       * @return The healthyDataVolume.
       */
      @java.lang.Override
      public int getHealthyDataVolume() {
        return instance.getHealthyDataVolume();
      }
      /**
       * <code>optional int32 healthy_data_volume = 7;</code>
       * @param value The healthyDataVolume to set.
       * @return This builder for chaining.
       */
      public Builder setHealthyDataVolume(int value) {
        copyOnWrite();
        instance.setHealthyDataVolume(value);
        return this;
      }
      /**
       * <code>optional int32 healthy_data_volume = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearHealthyDataVolume() {
        copyOnWrite();
        instance.clearHealthyDataVolume();
        return this;
      }

      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      @java.lang.Override
      public java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> getHeartRateSeriesList() {
        return java.util.Collections.unmodifiableList(
            ((HeartRateData) instance).getHeartRateSeriesList());
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      @java.lang.Override
      public int getHeartRateSeriesCount() {
        return ((HeartRateData) instance).getHeartRateSeriesCount();
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      @java.lang.Override
      public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData getHeartRateSeries(int index) {
        return ((HeartRateData) instance).getHeartRateSeries(index);
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      public Builder setHeartRateSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
        copyOnWrite();
        instance.setHeartRateSeries(index, value);
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      public Builder setHeartRateSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData.Builder builderForValue) {
        copyOnWrite();
        instance.setHeartRateSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      public Builder addHeartRateSeries(elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
        copyOnWrite();
        instance.addHeartRateSeries(value);
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      public Builder addHeartRateSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData value) {
        copyOnWrite();
        instance.addHeartRateSeries(index, value);
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      public Builder addHeartRateSeries(
          elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData.Builder builderForValue) {
        copyOnWrite();
        instance.addHeartRateSeries(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      public Builder addHeartRateSeries(
          int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData.Builder builderForValue) {
        copyOnWrite();
        instance.addHeartRateSeries(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      public Builder addAllHeartRateSeries(
          java.lang.Iterable<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData> values) {
        copyOnWrite();
        instance.addAllHeartRateSeries(values);
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      public Builder clearHeartRateSeries() {
        copyOnWrite();
        instance.clearHeartRateSeries();
        return this;
      }
      /**
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesIntData heart_rate_series = 8;</code>
       */
      public Builder removeHeartRateSeries(int index) {
        copyOnWrite();
        instance.removeHeartRateSeries(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:elvovio.sleepal_app.heart_rate.v2.HeartRateData)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HeartRateData();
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
              "bradycardiaDataVolume_",
              "tachycardiaDataVolume_",
              "healthyDataVolume_",
              "heartRateSeries_",
              elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesIntData.class,
            };
            java.lang.String info =
                "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0001\u0000\u0001\u1004\u0000\u0002\u1004\u0001" +
                "\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1004\u0004\u0006\u1004\u0005\u0007\u1004" +
                "\u0006\b\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HeartRateData> parser = PARSER;
          if (parser == null) {
            synchronized (HeartRateData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HeartRateData>(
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


      // @@protoc_insertion_point(class_scope:elvovio.sleepal_app.heart_rate.v2.HeartRateData)
      private static final HeartRateData DEFAULT_INSTANCE;
      static {
        HeartRateData defaultInstance = new HeartRateData();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          HeartRateData.class, defaultInstance);
      }

      public static HeartRateData getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<HeartRateData> PARSER;

      public static com.google.protobuf.Parser<HeartRateData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }


  // @@protoc_insertion_point(outer_class_scope)
}

package elvovio.sleepal_app.relative_humidity.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import elvovio.common.time_series.v1.TimeSeriesData;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RelativeHumidity {
  private RelativeHumidity() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface RelativeHumidityDataOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>optional double min = 1;</code>
     */
    boolean hasMin();
    /**
     * <code>optional double min = 1;</code>
     */
    double getMin();

    /**
     * <code>optional double max = 2;</code>
     */
    boolean hasMax();
    /**
     * <code>optional double max = 2;</code>
     */
    double getMax();

    /**
     * <code>optional double avg = 3;</code>
     */
    boolean hasAvg();
    /**
     * <code>optional double avg = 3;</code>
     */
    double getAvg();

    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    java.util.List<TimeSeriesData.TimeSeriesDoubleData> 
        getRelativeHumiditySeriesList();
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    TimeSeriesData.TimeSeriesDoubleData getRelativeHumiditySeries(int index);
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    int getRelativeHumiditySeriesCount();

    /**
     * <code>optional uint32 total_data_volume = 5;</code>
     */
    boolean hasTotalDataVolume();
    /**
     * <code>optional uint32 total_data_volume = 5;</code>
     */
    int getTotalDataVolume();

    /**
     * <code>optional uint32 abnormal_data_volume = 6;</code>
     */
    boolean hasAbnormalDataVolume();
    /**
     * <code>optional uint32 abnormal_data_volume = 6;</code>
     */
    int getAbnormalDataVolume();

    /**
     * <code>optional uint32 normal_data_volume = 7;</code>
     */
    boolean hasNormalDataVolume();
    /**
     * <code>optional uint32 normal_data_volume = 7;</code>
     */
    int getNormalDataVolume();
  }
  /**
   * <pre>
   * relative humidity data type
   * </pre>
   *
   * Protobuf type {@code elvovio.sleepal_app.relative_humidity.v1.RelativeHumidityData}
   */
  public static final class RelativeHumidityData extends
      GeneratedMessageLite<
          RelativeHumidityData, RelativeHumidityData.Builder> implements
      RelativeHumidityDataOrBuilder {
    private RelativeHumidityData() {
      relativeHumiditySeries_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int MIN_FIELD_NUMBER = 1;
    private double min_;
    /**
     * <code>optional double min = 1;</code>
     */
    @Override
    public boolean hasMin() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional double min = 1;</code>
     */
    @Override
    public double getMin() {
      return min_;
    }
    /**
     * <code>optional double min = 1;</code>
     */
    private void setMin(double value) {
      bitField0_ |= 0x00000001;
      min_ = value;
    }
    /**
     * <code>optional double min = 1;</code>
     */
    private void clearMin() {
      bitField0_ = (bitField0_ & ~0x00000001);
      min_ = 0D;
    }

    public static final int MAX_FIELD_NUMBER = 2;
    private double max_;
    /**
     * <code>optional double max = 2;</code>
     */
    @Override
    public boolean hasMax() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional double max = 2;</code>
     */
    @Override
    public double getMax() {
      return max_;
    }
    /**
     * <code>optional double max = 2;</code>
     */
    private void setMax(double value) {
      bitField0_ |= 0x00000002;
      max_ = value;
    }
    /**
     * <code>optional double max = 2;</code>
     */
    private void clearMax() {
      bitField0_ = (bitField0_ & ~0x00000002);
      max_ = 0D;
    }

    public static final int AVG_FIELD_NUMBER = 3;
    private double avg_;
    /**
     * <code>optional double avg = 3;</code>
     */
    @Override
    public boolean hasAvg() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional double avg = 3;</code>
     */
    @Override
    public double getAvg() {
      return avg_;
    }
    /**
     * <code>optional double avg = 3;</code>
     */
    private void setAvg(double value) {
      bitField0_ |= 0x00000004;
      avg_ = value;
    }
    /**
     * <code>optional double avg = 3;</code>
     */
    private void clearAvg() {
      bitField0_ = (bitField0_ & ~0x00000004);
      avg_ = 0D;
    }

    public static final int RELATIVE_HUMIDITY_SERIES_FIELD_NUMBER = 4;
    private Internal.ProtobufList<TimeSeriesData.TimeSeriesDoubleData> relativeHumiditySeries_;
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    @Override
    public java.util.List<TimeSeriesData.TimeSeriesDoubleData> getRelativeHumiditySeriesList() {
      return relativeHumiditySeries_;
    }
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    public java.util.List<? extends TimeSeriesData.TimeSeriesDoubleDataOrBuilder> 
        getRelativeHumiditySeriesOrBuilderList() {
      return relativeHumiditySeries_;
    }
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    @Override
    public int getRelativeHumiditySeriesCount() {
      return relativeHumiditySeries_.size();
    }
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    @Override
    public TimeSeriesData.TimeSeriesDoubleData getRelativeHumiditySeries(int index) {
      return relativeHumiditySeries_.get(index);
    }
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    public TimeSeriesData.TimeSeriesDoubleDataOrBuilder getRelativeHumiditySeriesOrBuilder(
        int index) {
      return relativeHumiditySeries_.get(index);
    }
    private void ensureRelativeHumiditySeriesIsMutable() {
      Internal.ProtobufList<TimeSeriesData.TimeSeriesDoubleData> tmp = relativeHumiditySeries_;
      if (!tmp.isModifiable()) {
        relativeHumiditySeries_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    private void setRelativeHumiditySeries(
        int index, TimeSeriesData.TimeSeriesDoubleData value) {
      value.getClass();
  ensureRelativeHumiditySeriesIsMutable();
      relativeHumiditySeries_.set(index, value);
    }
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    private void addRelativeHumiditySeries(TimeSeriesData.TimeSeriesDoubleData value) {
      value.getClass();
  ensureRelativeHumiditySeriesIsMutable();
      relativeHumiditySeries_.add(value);
    }
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    private void addRelativeHumiditySeries(
        int index, TimeSeriesData.TimeSeriesDoubleData value) {
      value.getClass();
  ensureRelativeHumiditySeriesIsMutable();
      relativeHumiditySeries_.add(index, value);
    }
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    private void addAllRelativeHumiditySeries(
        Iterable<? extends TimeSeriesData.TimeSeriesDoubleData> values) {
      ensureRelativeHumiditySeriesIsMutable();
      AbstractMessageLite.addAll(
          values, relativeHumiditySeries_);
    }
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    private void clearRelativeHumiditySeries() {
      relativeHumiditySeries_ = emptyProtobufList();
    }
    /**
     * <pre>
     *--------------------------------time series data--------------------------------
     * </pre>
     *
     * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
     */
    private void removeRelativeHumiditySeries(int index) {
      ensureRelativeHumiditySeriesIsMutable();
      relativeHumiditySeries_.remove(index);
    }

    public static final int TOTAL_DATA_VOLUME_FIELD_NUMBER = 5;
    private int totalDataVolume_;
    /**
     * <code>optional uint32 total_data_volume = 5;</code>
     */
    @Override
    public boolean hasTotalDataVolume() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional uint32 total_data_volume = 5;</code>
     */
    @Override
    public int getTotalDataVolume() {
      return totalDataVolume_;
    }
    /**
     * <code>optional uint32 total_data_volume = 5;</code>
     */
    private void setTotalDataVolume(int value) {
      bitField0_ |= 0x00000008;
      totalDataVolume_ = value;
    }
    /**
     * <code>optional uint32 total_data_volume = 5;</code>
     */
    private void clearTotalDataVolume() {
      bitField0_ = (bitField0_ & ~0x00000008);
      totalDataVolume_ = 0;
    }

    public static final int ABNORMAL_DATA_VOLUME_FIELD_NUMBER = 6;
    private int abnormalDataVolume_;
    /**
     * <code>optional uint32 abnormal_data_volume = 6;</code>
     */
    @Override
    public boolean hasAbnormalDataVolume() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional uint32 abnormal_data_volume = 6;</code>
     */
    @Override
    public int getAbnormalDataVolume() {
      return abnormalDataVolume_;
    }
    /**
     * <code>optional uint32 abnormal_data_volume = 6;</code>
     */
    private void setAbnormalDataVolume(int value) {
      bitField0_ |= 0x00000010;
      abnormalDataVolume_ = value;
    }
    /**
     * <code>optional uint32 abnormal_data_volume = 6;</code>
     */
    private void clearAbnormalDataVolume() {
      bitField0_ = (bitField0_ & ~0x00000010);
      abnormalDataVolume_ = 0;
    }

    public static final int NORMAL_DATA_VOLUME_FIELD_NUMBER = 7;
    private int normalDataVolume_;
    /**
     * <code>optional uint32 normal_data_volume = 7;</code>
     */
    @Override
    public boolean hasNormalDataVolume() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional uint32 normal_data_volume = 7;</code>
     */
    @Override
    public int getNormalDataVolume() {
      return normalDataVolume_;
    }
    /**
     * <code>optional uint32 normal_data_volume = 7;</code>
     */
    private void setNormalDataVolume(int value) {
      bitField0_ |= 0x00000020;
      normalDataVolume_ = value;
    }
    /**
     * <code>optional uint32 normal_data_volume = 7;</code>
     */
    private void clearNormalDataVolume() {
      bitField0_ = (bitField0_ & ~0x00000020);
      normalDataVolume_ = 0;
    }

    public static RelativeHumidityData parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RelativeHumidityData parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RelativeHumidityData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RelativeHumidityData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RelativeHumidityData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RelativeHumidityData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RelativeHumidityData parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RelativeHumidityData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RelativeHumidityData parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RelativeHumidityData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RelativeHumidityData parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RelativeHumidityData parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RelativeHumidityData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * relative humidity data type
     * </pre>
     *
     * Protobuf type {@code elvovio.sleepal_app.relative_humidity.v1.RelativeHumidityData}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          RelativeHumidityData, Builder> implements
        RelativeHumidityDataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional double min = 1;</code>
       */
      @Override
      public boolean hasMin() {
        return instance.hasMin();
      }
      /**
       * <code>optional double min = 1;</code>
       */
      @Override
      public double getMin() {
        return instance.getMin();
      }
      /**
       * <code>optional double min = 1;</code>
       */
      public Builder setMin(double value) {
        copyOnWrite();
        instance.setMin(value);
        return this;
      }
      /**
       * <code>optional double min = 1;</code>
       */
      public Builder clearMin() {
        copyOnWrite();
        instance.clearMin();
        return this;
      }

      /**
       * <code>optional double max = 2;</code>
       */
      @Override
      public boolean hasMax() {
        return instance.hasMax();
      }
      /**
       * <code>optional double max = 2;</code>
       */
      @Override
      public double getMax() {
        return instance.getMax();
      }
      /**
       * <code>optional double max = 2;</code>
       */
      public Builder setMax(double value) {
        copyOnWrite();
        instance.setMax(value);
        return this;
      }
      /**
       * <code>optional double max = 2;</code>
       */
      public Builder clearMax() {
        copyOnWrite();
        instance.clearMax();
        return this;
      }

      /**
       * <code>optional double avg = 3;</code>
       */
      @Override
      public boolean hasAvg() {
        return instance.hasAvg();
      }
      /**
       * <code>optional double avg = 3;</code>
       */
      @Override
      public double getAvg() {
        return instance.getAvg();
      }
      /**
       * <code>optional double avg = 3;</code>
       */
      public Builder setAvg(double value) {
        copyOnWrite();
        instance.setAvg(value);
        return this;
      }
      /**
       * <code>optional double avg = 3;</code>
       */
      public Builder clearAvg() {
        copyOnWrite();
        instance.clearAvg();
        return this;
      }

      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      @Override
      public java.util.List<TimeSeriesData.TimeSeriesDoubleData> getRelativeHumiditySeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getRelativeHumiditySeriesList());
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      @Override
      public int getRelativeHumiditySeriesCount() {
        return instance.getRelativeHumiditySeriesCount();
      }/**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      @Override
      public TimeSeriesData.TimeSeriesDoubleData getRelativeHumiditySeries(int index) {
        return instance.getRelativeHumiditySeries(index);
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      public Builder setRelativeHumiditySeries(
          int index, TimeSeriesData.TimeSeriesDoubleData value) {
        copyOnWrite();
        instance.setRelativeHumiditySeries(index, value);
        return this;
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      public Builder setRelativeHumiditySeries(
          int index, TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
        copyOnWrite();
        instance.setRelativeHumiditySeries(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      public Builder addRelativeHumiditySeries(TimeSeriesData.TimeSeriesDoubleData value) {
        copyOnWrite();
        instance.addRelativeHumiditySeries(value);
        return this;
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      public Builder addRelativeHumiditySeries(
          int index, TimeSeriesData.TimeSeriesDoubleData value) {
        copyOnWrite();
        instance.addRelativeHumiditySeries(index, value);
        return this;
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      public Builder addRelativeHumiditySeries(
          TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
        copyOnWrite();
        instance.addRelativeHumiditySeries(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      public Builder addRelativeHumiditySeries(
          int index, TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
        copyOnWrite();
        instance.addRelativeHumiditySeries(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      public Builder addAllRelativeHumiditySeries(
          Iterable<? extends TimeSeriesData.TimeSeriesDoubleData> values) {
        copyOnWrite();
        instance.addAllRelativeHumiditySeries(values);
        return this;
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      public Builder clearRelativeHumiditySeries() {
        copyOnWrite();
        instance.clearRelativeHumiditySeries();
        return this;
      }
      /**
       * <pre>
       *--------------------------------time series data--------------------------------
       * </pre>
       *
       * <code>repeated .elvovio.common.time_series.v1.TimeSeriesDoubleData relative_humidity_series = 4;</code>
       */
      public Builder removeRelativeHumiditySeries(int index) {
        copyOnWrite();
        instance.removeRelativeHumiditySeries(index);
        return this;
      }

      /**
       * <code>optional uint32 total_data_volume = 5;</code>
       */
      @Override
      public boolean hasTotalDataVolume() {
        return instance.hasTotalDataVolume();
      }
      /**
       * <code>optional uint32 total_data_volume = 5;</code>
       */
      @Override
      public int getTotalDataVolume() {
        return instance.getTotalDataVolume();
      }
      /**
       * <code>optional uint32 total_data_volume = 5;</code>
       */
      public Builder setTotalDataVolume(int value) {
        copyOnWrite();
        instance.setTotalDataVolume(value);
        return this;
      }
      /**
       * <code>optional uint32 total_data_volume = 5;</code>
       */
      public Builder clearTotalDataVolume() {
        copyOnWrite();
        instance.clearTotalDataVolume();
        return this;
      }

      /**
       * <code>optional uint32 abnormal_data_volume = 6;</code>
       */
      @Override
      public boolean hasAbnormalDataVolume() {
        return instance.hasAbnormalDataVolume();
      }
      /**
       * <code>optional uint32 abnormal_data_volume = 6;</code>
       */
      @Override
      public int getAbnormalDataVolume() {
        return instance.getAbnormalDataVolume();
      }
      /**
       * <code>optional uint32 abnormal_data_volume = 6;</code>
       */
      public Builder setAbnormalDataVolume(int value) {
        copyOnWrite();
        instance.setAbnormalDataVolume(value);
        return this;
      }
      /**
       * <code>optional uint32 abnormal_data_volume = 6;</code>
       */
      public Builder clearAbnormalDataVolume() {
        copyOnWrite();
        instance.clearAbnormalDataVolume();
        return this;
      }

      /**
       * <code>optional uint32 normal_data_volume = 7;</code>
       */
      @Override
      public boolean hasNormalDataVolume() {
        return instance.hasNormalDataVolume();
      }
      /**
       * <code>optional uint32 normal_data_volume = 7;</code>
       */
      @Override
      public int getNormalDataVolume() {
        return instance.getNormalDataVolume();
      }
      /**
       * <code>optional uint32 normal_data_volume = 7;</code>
       */
      public Builder setNormalDataVolume(int value) {
        copyOnWrite();
        instance.setNormalDataVolume(value);
        return this;
      }
      /**
       * <code>optional uint32 normal_data_volume = 7;</code>
       */
      public Builder clearNormalDataVolume() {
        copyOnWrite();
        instance.clearNormalDataVolume();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"dynamic", "unchecked"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RelativeHumidityData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "min_",
              "max_",
              "avg_",
              "relativeHumiditySeries_",
              TimeSeriesData.TimeSeriesDoubleData.class,
              "totalDataVolume_",
              "abnormalDataVolume_",
              "normalDataVolume_",
            };
            String info =
                "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u1000\u0000" +
                "\u0002\u1000\u0001\u0003\u1000\u0002\u0004\u001b\u0005\u1004\u0003\u0006\u1004\u0004" +
                "\u0007\u1004\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<RelativeHumidityData> parser = PARSER;
          if (parser == null) {
            synchronized (RelativeHumidityData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<RelativeHumidityData>(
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


    private static final RelativeHumidityData DEFAULT_INSTANCE;
    static {
      RelativeHumidityData defaultInstance = new RelativeHumidityData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        RelativeHumidityData.class, defaultInstance);
    }

    public static RelativeHumidityData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RelativeHumidityData> PARSER;

    public static Parser<RelativeHumidityData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}

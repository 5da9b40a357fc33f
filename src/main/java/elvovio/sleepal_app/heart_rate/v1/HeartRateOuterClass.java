package elvovio.sleepal_app.heart_rate.v1;

import com.google.protobuf.Timestamp;

public final class HeartRateOuterClass {
  private HeartRateOuterClass() {}
  public enum Motion
      implements com.google.protobuf.Internal.EnumLite {
    MOTION_NOT_SET(0),
    MOTION_ACTIVE(1),
    MOTION_SEDENTARY(2),
    UNRECOGNIZED(-1),
    ;

    public static final int MOTION_NOT_SET_VALUE = 0;
    public static final int MOTION_ACTIVE_VALUE = 1;
    public static final int MOTION_SEDENTARY_VALUE = 2;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Motion valueOf(int value) {
      return forNumber(value);
    }

    public static Motion forNumber(int value) {
      switch (value) {
        case 0: return MOTION_NOT_SET;
        case 1: return MOTION_ACTIVE;
        case 2: return MOTION_SEDENTARY;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Motion>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Motion> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Motion>() {
            public Motion findValueByNumber(int number) {
              return Motion.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return MotionVerifier.INSTANCE;
    }

    public static final class MotionVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new MotionVerifier();

            private MotionVerifier() {}

            @java.lang.Override
            public boolean isInRange(int number) {
              return Motion.forNumber(number) != null;
            }
          };

    private final int value;

    private Motion(int value) {
      this.value = value;
    }
  }

  public interface HeartRateDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<HeartRate> 
        getHeartRateSeriesList();
    HeartRate getHeartRateSeries(int index);
    int getHeartRateSeriesCount();

    int getTotalDataVolume();

    int getBradycardiaDataVolume();

    int getTachycardiaDataVolume();

    int getHealthyDataVolume();
  }
  public  static final class HeartRateData extends
      com.google.protobuf.GeneratedMessageLite<
          HeartRateData, HeartRateData.Builder> implements
      HeartRateDataOrBuilder {
    private HeartRateData() {
      heartRateSeries_ = emptyProtobufList();
    }
    public static final int HEART_RATE_SERIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<HeartRate> heartRateSeries_;
    @java.lang.Override
    public java.util.List<HeartRate> getHeartRateSeriesList() {
      return heartRateSeries_;
    }
    public java.util.List<? extends HeartRateOrBuilder> 
        getHeartRateSeriesOrBuilderList() {
      return heartRateSeries_;
    }
    @java.lang.Override
    public int getHeartRateSeriesCount() {
      return heartRateSeries_.size();
    }
    @java.lang.Override
    public HeartRate getHeartRateSeries(int index) {
      return heartRateSeries_.get(index);
    }
    public HeartRateOrBuilder getHeartRateSeriesOrBuilder(
        int index) {
      return heartRateSeries_.get(index);
    }
    // Replaces a shared immutable list with a mutable copy before it is changed.
    private void ensureHeartRateSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<HeartRate> tmp = heartRateSeries_;
      if (!tmp.isModifiable()) {
        heartRateSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setHeartRateSeries(
        int index, HeartRate value) {
      value.getClass();
  ensureHeartRateSeriesIsMutable();
      heartRateSeries_.set(index, value);
    }
    private void addHeartRateSeries(HeartRate value) {
      value.getClass();
  ensureHeartRateSeriesIsMutable();
      heartRateSeries_.add(value);
    }
    private void addHeartRateSeries(
        int index, HeartRate value) {
      value.getClass();
  ensureHeartRateSeriesIsMutable();
      heartRateSeries_.add(index, value);
    }
    private void addAllHeartRateSeries(
        Iterable<? extends HeartRate> values) {
      ensureHeartRateSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, heartRateSeries_);
    }
    private void clearHeartRateSeries() {
      heartRateSeries_ = emptyProtobufList();
    }
    private void removeHeartRateSeries(int index) {
      ensureHeartRateSeriesIsMutable();
      heartRateSeries_.remove(index);
    }

    public static final int TOTAL_DATA_VOLUME_FIELD_NUMBER = 2;
    private int totalDataVolume_;
    @java.lang.Override
    public int getTotalDataVolume() {
      return totalDataVolume_;
    }
    private void setTotalDataVolume(int value) {
      
      totalDataVolume_ = value;
    }
    private void clearTotalDataVolume() {
      
      totalDataVolume_ = 0;
    }

    public static final int BRADYCARDIA_DATA_VOLUME_FIELD_NUMBER = 3;
    private int bradycardiaDataVolume_;
    @java.lang.Override
    public int getBradycardiaDataVolume() {
      return bradycardiaDataVolume_;
    }
    private void setBradycardiaDataVolume(int value) {
      
      bradycardiaDataVolume_ = value;
    }
    private void clearBradycardiaDataVolume() {
      
      bradycardiaDataVolume_ = 0;
    }

    public static final int TACHYCARDIA_DATA_VOLUME_FIELD_NUMBER = 4;
    private int tachycardiaDataVolume_;
    @java.lang.Override
    public int getTachycardiaDataVolume() {
      return tachycardiaDataVolume_;
    }
    private void setTachycardiaDataVolume(int value) {
      
      tachycardiaDataVolume_ = value;
    }
    private void clearTachycardiaDataVolume() {
      
      tachycardiaDataVolume_ = 0;
    }

    public static final int HEALTHY_DATA_VOLUME_FIELD_NUMBER = 5;
    private int healthyDataVolume_;
    @java.lang.Override
    public int getHealthyDataVolume() {
      return healthyDataVolume_;
    }
    private void setHealthyDataVolume(int value) {
      
      healthyDataVolume_ = value;
    }
    private void clearHealthyDataVolume() {
      
      healthyDataVolume_ = 0;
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

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HeartRateData, Builder> implements
        HeartRateDataOrBuilder {
      // Construct using HeartRateOuterClass.HeartRateData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<HeartRate> getHeartRateSeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getHeartRateSeriesList());
      }
      @java.lang.Override
      public int getHeartRateSeriesCount() {
        return instance.getHeartRateSeriesCount();
      }
      @java.lang.Override
      public HeartRate getHeartRateSeries(int index) {
        return instance.getHeartRateSeries(index);
      }
      public Builder setHeartRateSeries(
          int index, HeartRate value) {
        copyOnWrite();
        instance.setHeartRateSeries(index, value);
        return this;
      }
      public Builder setHeartRateSeries(
          int index, HeartRate.Builder builderForValue) {
        copyOnWrite();
        instance.setHeartRateSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addHeartRateSeries(HeartRate value) {
        copyOnWrite();
        instance.addHeartRateSeries(value);
        return this;
      }
      public Builder addHeartRateSeries(
          int index, HeartRate value) {
        copyOnWrite();
        instance.addHeartRateSeries(index, value);
        return this;
      }
      public Builder addHeartRateSeries(
          HeartRate.Builder builderForValue) {
        copyOnWrite();
        instance.addHeartRateSeries(builderForValue.build());
        return this;
      }
      public Builder addHeartRateSeries(
          int index, HeartRate.Builder builderForValue) {
        copyOnWrite();
        instance.addHeartRateSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllHeartRateSeries(
          Iterable<? extends HeartRate> values) {
        copyOnWrite();
        instance.addAllHeartRateSeries(values);
        return this;
      }
      public Builder clearHeartRateSeries() {
        copyOnWrite();
        instance.clearHeartRateSeries();
        return this;
      }
      public Builder removeHeartRateSeries(int index) {
        copyOnWrite();
        instance.removeHeartRateSeries(index);
        return this;
      }

      @java.lang.Override
      public int getTotalDataVolume() {
        return instance.getTotalDataVolume();
      }
      public Builder setTotalDataVolume(int value) {
        copyOnWrite();
        instance.setTotalDataVolume(value);
        return this;
      }
      public Builder clearTotalDataVolume() {
        copyOnWrite();
        instance.clearTotalDataVolume();
        return this;
      }

      @java.lang.Override
      public int getBradycardiaDataVolume() {
        return instance.getBradycardiaDataVolume();
      }
      public Builder setBradycardiaDataVolume(int value) {
        copyOnWrite();
        instance.setBradycardiaDataVolume(value);
        return this;
      }
      public Builder clearBradycardiaDataVolume() {
        copyOnWrite();
        instance.clearBradycardiaDataVolume();
        return this;
      }

      @java.lang.Override
      public int getTachycardiaDataVolume() {
        return instance.getTachycardiaDataVolume();
      }
      public Builder setTachycardiaDataVolume(int value) {
        copyOnWrite();
        instance.setTachycardiaDataVolume(value);
        return this;
      }
      public Builder clearTachycardiaDataVolume() {
        copyOnWrite();
        instance.clearTachycardiaDataVolume();
        return this;
      }

      @java.lang.Override
      public int getHealthyDataVolume() {
        return instance.getHealthyDataVolume();
      }
      public Builder setHealthyDataVolume(int value) {
        copyOnWrite();
        instance.setHealthyDataVolume(value);
        return this;
      }
      public Builder clearHealthyDataVolume() {
        copyOnWrite();
        instance.clearHealthyDataVolume();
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
          return new HeartRateData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "heartRateSeries_",
              HeartRate.class,
              "totalDataVolume_",
              "bradycardiaDataVolume_",
              "tachycardiaDataVolume_",
              "healthyDataVolume_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u001b\u0002" +
                "\u0004\u0003\u0004\u0004\u0004\u0005\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The shared parser is created lazily under the class lock.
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


    private static final HeartRateData DEFAULT_INSTANCE;
    static {
      HeartRateData defaultInstance = new HeartRateData();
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

  public interface HeartRateSeriesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<HeartRate> 
        getHeartRateSeriesList();
    HeartRate getHeartRateSeries(int index);
    int getHeartRateSeriesCount();
  }
  public  static final class HeartRateSeries extends
      com.google.protobuf.GeneratedMessageLite<
          HeartRateSeries, HeartRateSeries.Builder> implements
      HeartRateSeriesOrBuilder {
    private HeartRateSeries() {
      heartRateSeries_ = emptyProtobufList();
    }
    public static final int HEART_RATE_SERIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<HeartRate> heartRateSeries_;
    @java.lang.Override
    public java.util.List<HeartRate> getHeartRateSeriesList() {
      return heartRateSeries_;
    }
    public java.util.List<? extends HeartRateOrBuilder> 
        getHeartRateSeriesOrBuilderList() {
      return heartRateSeries_;
    }
    @java.lang.Override
    public int getHeartRateSeriesCount() {
      return heartRateSeries_.size();
    }
    @java.lang.Override
    public HeartRate getHeartRateSeries(int index) {
      return heartRateSeries_.get(index);
    }
    public HeartRateOrBuilder getHeartRateSeriesOrBuilder(
        int index) {
      return heartRateSeries_.get(index);
    }
    // Replaces a shared immutable list with a mutable copy before it is changed.
    private void ensureHeartRateSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<HeartRate> tmp = heartRateSeries_;
      if (!tmp.isModifiable()) {
        heartRateSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setHeartRateSeries(
        int index, HeartRate value) {
      value.getClass();
  ensureHeartRateSeriesIsMutable();
      heartRateSeries_.set(index, value);
    }
    private void addHeartRateSeries(HeartRate value) {
      value.getClass();
  ensureHeartRateSeriesIsMutable();
      heartRateSeries_.add(value);
    }
    private void addHeartRateSeries(
        int index, HeartRate value) {
      value.getClass();
  ensureHeartRateSeriesIsMutable();
      heartRateSeries_.add(index, value);
    }
    private void addAllHeartRateSeries(
        Iterable<? extends HeartRate> values) {
      ensureHeartRateSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, heartRateSeries_);
    }
    private void clearHeartRateSeries() {
      heartRateSeries_ = emptyProtobufList();
    }
    private void removeHeartRateSeries(int index) {
      ensureHeartRateSeriesIsMutable();
      heartRateSeries_.remove(index);
    }

    public static HeartRateSeries parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartRateSeries parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartRateSeries parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartRateSeries parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartRateSeries parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartRateSeries parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartRateSeries parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartRateSeries parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartRateSeries parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HeartRateSeries parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartRateSeries parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartRateSeries parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HeartRateSeries prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HeartRateSeries, Builder> implements
        HeartRateSeriesOrBuilder {
      // Construct using HeartRateOuterClass.HeartRateSeries.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<HeartRate> getHeartRateSeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getHeartRateSeriesList());
      }
      @java.lang.Override
      public int getHeartRateSeriesCount() {
        return instance.getHeartRateSeriesCount();
      }
      @java.lang.Override
      public HeartRate getHeartRateSeries(int index) {
        return instance.getHeartRateSeries(index);
      }
      public Builder setHeartRateSeries(
          int index, HeartRate value) {
        copyOnWrite();
        instance.setHeartRateSeries(index, value);
        return this;
      }
      public Builder setHeartRateSeries(
          int index, HeartRate.Builder builderForValue) {
        copyOnWrite();
        instance.setHeartRateSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addHeartRateSeries(HeartRate value) {
        copyOnWrite();
        instance.addHeartRateSeries(value);
        return this;
      }
      public Builder addHeartRateSeries(
          int index, HeartRate value) {
        copyOnWrite();
        instance.addHeartRateSeries(index, value);
        return this;
      }
      public Builder addHeartRateSeries(
          HeartRate.Builder builderForValue) {
        copyOnWrite();
        instance.addHeartRateSeries(builderForValue.build());
        return this;
      }
      public Builder addHeartRateSeries(
          int index, HeartRate.Builder builderForValue) {
        copyOnWrite();
        instance.addHeartRateSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllHeartRateSeries(
          Iterable<? extends HeartRate> values) {
        copyOnWrite();
        instance.addAllHeartRateSeries(values);
        return this;
      }
      public Builder clearHeartRateSeries() {
        copyOnWrite();
        instance.clearHeartRateSeries();
        return this;
      }
      public Builder removeHeartRateSeries(int index) {
        copyOnWrite();
        instance.removeHeartRateSeries(index);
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
          return new HeartRateSeries();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "heartRateSeries_",
              HeartRate.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The shared parser is created lazily under the class lock.
          com.google.protobuf.Parser<HeartRateSeries> parser = PARSER;
          if (parser == null) {
            synchronized (HeartRateSeries.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HeartRateSeries>(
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


    private static final HeartRateSeries DEFAULT_INSTANCE;
    static {
      HeartRateSeries defaultInstance = new HeartRateSeries();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HeartRateSeries.class, defaultInstance);
    }

    public static HeartRateSeries getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HeartRateSeries> PARSER;

    public static com.google.protobuf.Parser<HeartRateSeries> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HeartRateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getId();
    com.google.protobuf.ByteString
        getIdBytes();

    java.lang.String getSourceDeviceType();
    com.google.protobuf.ByteString
        getSourceDeviceTypeBytes();

    java.lang.String getSourceDeviceName();
    com.google.protobuf.ByteString
        getSourceDeviceNameBytes();

    java.lang.String getSourceDeviceId();
    com.google.protobuf.ByteString
        getSourceDeviceIdBytes();

    int getMotionValue();
    Motion getMotion();

    boolean hasStartTime();
    Timestamp getStartTime();

    int getValue();
  }
  public  static final class HeartRate extends
      com.google.protobuf.GeneratedMessageLite<
          HeartRate, HeartRate.Builder> implements
      HeartRateOrBuilder {
    private HeartRate() {
      id_ = "";
      sourceDeviceType_ = "";
      sourceDeviceName_ = "";
      sourceDeviceId_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    private java.lang.String id_;
    @java.lang.Override
    public java.lang.String getId() {
      return id_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(id_);
    }
    private void setId(
        java.lang.String value) {
      value.getClass();
  
      id_ = value;
    }
    private void clearId() {
      
      id_ = getDefaultInstance().getId();
    }
    private void setIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      id_ = value.toStringUtf8();
      
    }

    public static final int SOURCE_DEVICE_TYPE_FIELD_NUMBER = 2;
    private java.lang.String sourceDeviceType_;
    @java.lang.Override
    public java.lang.String getSourceDeviceType() {
      return sourceDeviceType_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSourceDeviceTypeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sourceDeviceType_);
    }
    private void setSourceDeviceType(
        java.lang.String value) {
      value.getClass();
  
      sourceDeviceType_ = value;
    }
    private void clearSourceDeviceType() {
      
      sourceDeviceType_ = getDefaultInstance().getSourceDeviceType();
    }
    private void setSourceDeviceTypeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sourceDeviceType_ = value.toStringUtf8();
      
    }

    public static final int SOURCE_DEVICE_NAME_FIELD_NUMBER = 3;
    private java.lang.String sourceDeviceName_;
    @java.lang.Override
    public java.lang.String getSourceDeviceName() {
      return sourceDeviceName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSourceDeviceNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sourceDeviceName_);
    }
    private void setSourceDeviceName(
        java.lang.String value) {
      value.getClass();
  
      sourceDeviceName_ = value;
    }
    private void clearSourceDeviceName() {
      
      sourceDeviceName_ = getDefaultInstance().getSourceDeviceName();
    }
    private void setSourceDeviceNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sourceDeviceName_ = value.toStringUtf8();
      
    }

    public static final int SOURCE_DEVICE_ID_FIELD_NUMBER = 4;
    private java.lang.String sourceDeviceId_;
    @java.lang.Override
    public java.lang.String getSourceDeviceId() {
      return sourceDeviceId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSourceDeviceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sourceDeviceId_);
    }
    private void setSourceDeviceId(
        java.lang.String value) {
      value.getClass();
  
      sourceDeviceId_ = value;
    }
    private void clearSourceDeviceId() {
      
      sourceDeviceId_ = getDefaultInstance().getSourceDeviceId();
    }
    private void setSourceDeviceIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sourceDeviceId_ = value.toStringUtf8();
      
    }

    public static final int MOTION_FIELD_NUMBER = 5;
    private int motion_;
    @java.lang.Override
    public int getMotionValue() {
      return motion_;
    }
    @java.lang.Override
    public Motion getMotion() {
      Motion result = Motion.forNumber(motion_);
      return result == null ? Motion.UNRECOGNIZED : result;
    }
    private void setMotionValue(int value) {
        motion_ = value;
    }
    private void setMotion(Motion value) {
      motion_ = value.getNumber();
        
    }

    public static final int START_TIME_FIELD_NUMBER = 6;
    private Timestamp startTime_;
    @java.lang.Override
    public boolean hasStartTime() {
      return startTime_ != null;
    }
    @java.lang.Override
    public Timestamp getStartTime() {
      return startTime_ == null ? Timestamp.getDefaultInstance() : startTime_;
    }
    private void setStartTime(Timestamp value) {
      value.getClass();
  startTime_ = value;
      
      }
    // Merges into an already set start time, otherwise takes the value as is.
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
    private void clearStartTime() {  startTime_ = null;
      
    }

    public static final int VALUE_FIELD_NUMBER = 7;
    private int value_;
    @java.lang.Override
    public int getValue() {
      return value_;
    }
    private void setValue(int value) {
      
      value_ = value;
    }
    private void clearValue() {
      
      value_ = 0;
    }

    public static HeartRate parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartRate parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartRate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartRate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartRate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartRate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartRate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartRate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartRate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HeartRate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartRate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartRate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HeartRate prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HeartRate, Builder> implements
        HeartRateOrBuilder {
      // Construct using HeartRateOuterClass.HeartRate.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getId() {
        return instance.getId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          java.lang.String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getSourceDeviceType() {
        return instance.getSourceDeviceType();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSourceDeviceTypeBytes() {
        return instance.getSourceDeviceTypeBytes();
      }
      public Builder setSourceDeviceType(
          java.lang.String value) {
        copyOnWrite();
        instance.setSourceDeviceType(value);
        return this;
      }
      public Builder clearSourceDeviceType() {
        copyOnWrite();
        instance.clearSourceDeviceType();
        return this;
      }
      public Builder setSourceDeviceTypeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourceDeviceTypeBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getSourceDeviceName() {
        return instance.getSourceDeviceName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSourceDeviceNameBytes() {
        return instance.getSourceDeviceNameBytes();
      }
      public Builder setSourceDeviceName(
          java.lang.String value) {
        copyOnWrite();
        instance.setSourceDeviceName(value);
        return this;
      }
      public Builder clearSourceDeviceName() {
        copyOnWrite();
        instance.clearSourceDeviceName();
        return this;
      }
      public Builder setSourceDeviceNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourceDeviceNameBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getSourceDeviceId() {
        return instance.getSourceDeviceId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSourceDeviceIdBytes() {
        return instance.getSourceDeviceIdBytes();
      }
      public Builder setSourceDeviceId(
          java.lang.String value) {
        copyOnWrite();
        instance.setSourceDeviceId(value);
        return this;
      }
      public Builder clearSourceDeviceId() {
        copyOnWrite();
        instance.clearSourceDeviceId();
        return this;
      }
      public Builder setSourceDeviceIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourceDeviceIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getMotionValue() {
        return instance.getMotionValue();
      }
      public Builder setMotionValue(int value) {
        copyOnWrite();
        instance.setMotionValue(value);
        return this;
      }
      @java.lang.Override
      public Motion getMotion() {
        return instance.getMotion();
      }
      public Builder setMotion(Motion value) {
        copyOnWrite();
        instance.setMotion(value);
        return this;
      }

      @java.lang.Override
      public boolean hasStartTime() {
        return instance.hasStartTime();
      }
      @java.lang.Override
      public Timestamp getStartTime() {
        return instance.getStartTime();
      }
      public Builder setStartTime(Timestamp value) {
        copyOnWrite();
        instance.setStartTime(value);
        return this;
        }
      public Builder setStartTime(
          Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setStartTime(builderForValue.build());
        return this;
      }
      public Builder mergeStartTime(Timestamp value) {
        copyOnWrite();
        instance.mergeStartTime(value);
        return this;
      }
      public Builder clearStartTime() {  copyOnWrite();
        instance.clearStartTime();
        return this;
      }

      @java.lang.Override
      public int getValue() {
        return instance.getValue();
      }
      public Builder setValue(int value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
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
          return new HeartRate();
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
              "motion_",
              "startTime_",
              "value_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                "\u0003\u0208\u0004\u0208\u0005\f\u0006\t\u0007\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // The shared parser is created lazily under the class lock.
          com.google.protobuf.Parser<HeartRate> parser = PARSER;
          if (parser == null) {
            synchronized (HeartRate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HeartRate>(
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


    private static final HeartRate DEFAULT_INSTANCE;
    static {
      HeartRate defaultInstance = new HeartRate();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HeartRate.class, defaultInstance);
    }

    public static HeartRate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HeartRate> PARSER;

    public static com.google.protobuf.Parser<HeartRate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}

package elvovio.sleepal_app.sleep_posture.v1;

import com.google.protobuf.ByteString;

public final class SleepPostureOuterClass {
  private SleepPostureOuterClass() {}

  public enum Posture
      implements com.google.protobuf.Internal.EnumLite {
    POSTURE_UNSPECIFIED(0),
    POSTURE_SUPINE(1),
    @java.lang.Deprecated POSTURE_LEFT_LATERAL(2),
    @java.lang.Deprecated POSTURE_RIGHT_LATERAL(3),
    @java.lang.Deprecated POSTURE_PRONE(4),
    @java.lang.Deprecated POSTURE_OFF_BED(5),
    POSTURE_OTHER(6),
    POSTURE_LATERAL(7),
    UNRECOGNIZED(-1),
    ;

    public static final int POSTURE_UNSPECIFIED_VALUE = 0;
    public static final int POSTURE_SUPINE_VALUE = 1;
    @java.lang.Deprecated public static final int POSTURE_LEFT_LATERAL_VALUE = 2;
    @java.lang.Deprecated public static final int POSTURE_RIGHT_LATERAL_VALUE = 3;
    @java.lang.Deprecated public static final int POSTURE_PRONE_VALUE = 4;
    @java.lang.Deprecated public static final int POSTURE_OFF_BED_VALUE = 5;
    public static final int POSTURE_OTHER_VALUE = 6;
    public static final int POSTURE_LATERAL_VALUE = 7;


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
    public static Posture valueOf(int value) {
      return forNumber(value);
    }

    public static Posture forNumber(int value) {
      switch (value) {
        case 0: return POSTURE_UNSPECIFIED;
        case 1: return POSTURE_SUPINE;
        case 2: return POSTURE_LEFT_LATERAL;
        case 3: return POSTURE_RIGHT_LATERAL;
        case 4: return POSTURE_PRONE;
        case 5: return POSTURE_OFF_BED;
        case 6: return POSTURE_OTHER;
        case 7: return POSTURE_LATERAL;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Posture>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Posture> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Posture>() {
            public Posture findValueByNumber(int number) {
              return Posture.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PostureVerifier.INSTANCE;
    }

    public static final class PostureVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PostureVerifier();
            private PostureVerifier() {}
            @Override
            public boolean isInRange(int number) {
              return Posture.forNumber(number) != null;
            }
          };

    private final int value;

    private Posture(int value) {
      this.value = value;
    }
  }

  public static final class SleepPostureData extends
      com.google.protobuf.GeneratedMessageLite<
          SleepPostureData, SleepPostureData.Builder> implements
      SleepPostureDataOrBuilder {
    private SleepPostureData() {
      sleepPostureSeries_ = emptyProtobufList();
    }
    public static final int SLEEP_POSTURE_SERIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<SleepPosture> sleepPostureSeries_;
    public java.util.List<SleepPosture> getSleepPostureSeriesList() {
      return sleepPostureSeries_;
    }
    public java.util.List<? extends SleepPostureOrBuilder> 
        getSleepPostureSeriesOrBuilderList() {
      return sleepPostureSeries_;
    }
    public int getSleepPostureSeriesCount() {
      return sleepPostureSeries_.size();
    }
    public SleepPosture getSleepPostureSeries(int index) {
      return sleepPostureSeries_.get(index);
    }
    public SleepPostureOrBuilder getSleepPostureSeriesOrBuilder(
        int index) {
      return sleepPostureSeries_.get(index);
    }
    private void ensureSleepPostureSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<SleepPosture> tmp = sleepPostureSeries_;
      if (!tmp.isModifiable()) {
        sleepPostureSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setSleepPostureSeries(
        int index, SleepPosture value) {
      value.getClass();
  ensureSleepPostureSeriesIsMutable();
      sleepPostureSeries_.set(index, value);
    }
    private void addSleepPostureSeries(SleepPosture value) {
      value.getClass();
  ensureSleepPostureSeriesIsMutable();
      sleepPostureSeries_.add(value);
    }
    private void addSleepPostureSeries(
        int index, SleepPosture value) {
      value.getClass();
  ensureSleepPostureSeriesIsMutable();
      sleepPostureSeries_.add(index, value);
    }
    private void addAllSleepPostureSeries(
        Iterable<? extends SleepPosture> values) {
      ensureSleepPostureSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sleepPostureSeries_);
    }
    private void clearSleepPostureSeries() {
      sleepPostureSeries_ = emptyProtobufList();
    }
    private void removeSleepPostureSeries(int index) {
      ensureSleepPostureSeriesIsMutable();
      sleepPostureSeries_.remove(index);
    }

    public static final int SUPINE_DURATION_FIELD_NUMBER = 2;
    private com.google.protobuf.Duration supineDuration_;
    @java.lang.Override
    public boolean hasSupineDuration() {
      return supineDuration_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getSupineDuration() {
      return supineDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : supineDuration_;
    }
    private void setSupineDuration(com.google.protobuf.Duration value) {
      value.getClass();
  supineDuration_ = value;
      
      }
    private void mergeSupineDuration(com.google.protobuf.Duration value) {
      value.getClass();
  if (supineDuration_ != null &&
          supineDuration_ != com.google.protobuf.Duration.getDefaultInstance()) {
        supineDuration_ =
          com.google.protobuf.Duration.newBuilder(supineDuration_).mergeFrom(value).buildPartial();
      } else {
        supineDuration_ = value;
      }
      
    }
    private void clearSupineDuration() {  supineDuration_ = null;
      
    }

    public static final int LEFT_LATERAL_DURATION_FIELD_NUMBER = 3;
    private com.google.protobuf.Duration leftLateralDuration_;
    @java.lang.Deprecated
    @java.lang.Override
    public boolean hasLeftLateralDuration() {
      return leftLateralDuration_ != null;
    }
    @java.lang.Deprecated
    @java.lang.Override
    public com.google.protobuf.Duration getLeftLateralDuration() {
      return leftLateralDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : leftLateralDuration_;
    }
    @java.lang.Deprecated
    private void setLeftLateralDuration(com.google.protobuf.Duration value) {
      value.getClass();
  leftLateralDuration_ = value;
      
      }
    @java.lang.Deprecated
    private void mergeLeftLateralDuration(com.google.protobuf.Duration value) {
      value.getClass();
  if (leftLateralDuration_ != null &&
          leftLateralDuration_ != com.google.protobuf.Duration.getDefaultInstance()) {
        leftLateralDuration_ =
          com.google.protobuf.Duration.newBuilder(leftLateralDuration_).mergeFrom(value).buildPartial();
      } else {
        leftLateralDuration_ = value;
      }
      
    }
    @java.lang.Deprecated
    private void clearLeftLateralDuration() {  leftLateralDuration_ = null;
      
    }

    public static final int RIGHT_LATERAL_DURATION_FIELD_NUMBER = 4;
    private com.google.protobuf.Duration rightLateralDuration_;
    @java.lang.Deprecated
    @java.lang.Override
    public boolean hasRightLateralDuration() {
      return rightLateralDuration_ != null;
    }
    @java.lang.Deprecated
    @java.lang.Override
    public com.google.protobuf.Duration getRightLateralDuration() {
      return rightLateralDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : rightLateralDuration_;
    }
    @java.lang.Deprecated
    private void setRightLateralDuration(com.google.protobuf.Duration value) {
      value.getClass();
  rightLateralDuration_ = value;
      
      }
    @java.lang.Deprecated
    private void mergeRightLateralDuration(com.google.protobuf.Duration value) {
      value.getClass();
  if (rightLateralDuration_ != null &&
          rightLateralDuration_ != com.google.protobuf.Duration.getDefaultInstance()) {
        rightLateralDuration_ =
          com.google.protobuf.Duration.newBuilder(rightLateralDuration_).mergeFrom(value).buildPartial();
      } else {
        rightLateralDuration_ = value;
      }
      
    }
    @java.lang.Deprecated
    private void clearRightLateralDuration() {  rightLateralDuration_ = null;
      
    }

    public static final int PRONE_DURATION_FIELD_NUMBER = 5;
    private com.google.protobuf.Duration proneDuration_;
    @java.lang.Deprecated
    @java.lang.Override
    public boolean hasProneDuration() {
      return proneDuration_ != null;
    }
    @java.lang.Deprecated
    @java.lang.Override
    public com.google.protobuf.Duration getProneDuration() {
      return proneDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : proneDuration_;
    }
    @java.lang.Deprecated
    private void setProneDuration(com.google.protobuf.Duration value) {
      value.getClass();
  proneDuration_ = value;
      
      }
    @java.lang.Deprecated
    private void mergeProneDuration(com.google.protobuf.Duration value) {
      value.getClass();
  if (proneDuration_ != null &&
          proneDuration_ != com.google.protobuf.Duration.getDefaultInstance()) {
        proneDuration_ =
          com.google.protobuf.Duration.newBuilder(proneDuration_).mergeFrom(value).buildPartial();
      } else {
        proneDuration_ = value;
      }
      
    }
    @java.lang.Deprecated
    private void clearProneDuration() {  proneDuration_ = null;
      
    }

    public static final int OTHER_DURATION_FIELD_NUMBER = 6;
    private com.google.protobuf.Duration otherDuration_;
    @java.lang.Override
    public boolean hasOtherDuration() {
      return otherDuration_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getOtherDuration() {
      return otherDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : otherDuration_;
    }
    private void setOtherDuration(com.google.protobuf.Duration value) {
      value.getClass();
  otherDuration_ = value;
      
      }
    private void mergeOtherDuration(com.google.protobuf.Duration value) {
      value.getClass();
  if (otherDuration_ != null &&
          otherDuration_ != com.google.protobuf.Duration.getDefaultInstance()) {
        otherDuration_ =
          com.google.protobuf.Duration.newBuilder(otherDuration_).mergeFrom(value).buildPartial();
      } else {
        otherDuration_ = value;
      }
      
    }
    private void clearOtherDuration() {  otherDuration_ = null;
      
    }

    public static final int LATERAL_DURATION_FIELD_NUMBER = 7;
    private com.google.protobuf.Duration lateralDuration_;
    @java.lang.Override
    public boolean hasLateralDuration() {
      return lateralDuration_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getLateralDuration() {
      return lateralDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : lateralDuration_;
    }
    private void setLateralDuration(com.google.protobuf.Duration value) {
      value.getClass();
  lateralDuration_ = value;
      
      }
    private void mergeLateralDuration(com.google.protobuf.Duration value) {
      value.getClass();
  if (lateralDuration_ != null &&
          lateralDuration_ != com.google.protobuf.Duration.getDefaultInstance()) {
        lateralDuration_ =
          com.google.protobuf.Duration.newBuilder(lateralDuration_).mergeFrom(value).buildPartial();
      } else {
        lateralDuration_ = value;
      }
      
    }
    private void clearLateralDuration() {  lateralDuration_ = null;
      
    }

    public static final int DATA_VERSION_FIELD_NUMBER = 8;
    private int dataVersion_;
    @java.lang.Override
    public int getDataVersion() {
      return dataVersion_;
    }
    private void setDataVersion(int value) {
      
      dataVersion_ = value;
    }
    private void clearDataVersion() {
      
      dataVersion_ = 0;
    }

    public static SleepPostureData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SleepPostureData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SleepPostureData parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SleepPostureData parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SleepPostureData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SleepPostureData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SleepPostureData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SleepPostureData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SleepPostureData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SleepPostureData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SleepPostureData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SleepPostureData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SleepPostureData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<
          SleepPostureData, Builder> implements
        SleepPostureDataOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<SleepPosture> getSleepPostureSeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getSleepPostureSeriesList());
      }
      @java.lang.Override
      public int getSleepPostureSeriesCount() {
        return instance.getSleepPostureSeriesCount();
      }
      @java.lang.Override

      public SleepPosture getSleepPostureSeries(int index) {
        return instance.getSleepPostureSeries(index);
      }
      public Builder setSleepPostureSeries(
          int index, SleepPosture value) {
        copyOnWrite();
        instance.setSleepPostureSeries(index, value);
        return this;
      }
      public Builder setSleepPostureSeries(
          int index, SleepPosture.Builder builderForValue) {
        copyOnWrite();
        instance.setSleepPostureSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addSleepPostureSeries(SleepPosture value) {
        copyOnWrite();
        instance.addSleepPostureSeries(value);
        return this;
      }
      public Builder addSleepPostureSeries(
          int index, SleepPosture value) {
        copyOnWrite();
        instance.addSleepPostureSeries(index, value);
        return this;
      }
      public Builder addSleepPostureSeries(
          SleepPosture.Builder builderForValue) {
        copyOnWrite();
        instance.addSleepPostureSeries(builderForValue.build());
        return this;
      }
      public Builder addSleepPostureSeries(
          int index, SleepPosture.Builder builderForValue) {
        copyOnWrite();
        instance.addSleepPostureSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllSleepPostureSeries(
          Iterable<? extends SleepPosture> values) {
        copyOnWrite();
        instance.addAllSleepPostureSeries(values);
        return this;
      }
      public Builder clearSleepPostureSeries() {
        copyOnWrite();
        instance.clearSleepPostureSeries();
        return this;
      }
      public Builder removeSleepPostureSeries(int index) {
        copyOnWrite();
        instance.removeSleepPostureSeries(index);
        return this;
      }

      @java.lang.Override
      public boolean hasSupineDuration() {
        return instance.hasSupineDuration();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getSupineDuration() {
        return instance.getSupineDuration();
      }
      public Builder setSupineDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setSupineDuration(value);
        return this;
        }
      public Builder setSupineDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setSupineDuration(builderForValue.build());
        return this;
      }
      public Builder mergeSupineDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeSupineDuration(value);
        return this;
      }
      public Builder clearSupineDuration() {  copyOnWrite();
        instance.clearSupineDuration();
        return this;
      }

      @java.lang.Deprecated
      @java.lang.Override
      public boolean hasLeftLateralDuration() {
        return instance.hasLeftLateralDuration();
      }
      @java.lang.Deprecated
      @java.lang.Override
      public com.google.protobuf.Duration getLeftLateralDuration() {
        return instance.getLeftLateralDuration();
      }
      @java.lang.Deprecated
      public Builder setLeftLateralDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setLeftLateralDuration(value);
        return this;
        }
      @java.lang.Deprecated
      public Builder setLeftLateralDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setLeftLateralDuration(builderForValue.build());
        return this;
      }
      @java.lang.Deprecated
      public Builder mergeLeftLateralDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeLeftLateralDuration(value);
        return this;
      }
      @java.lang.Deprecated
      public Builder clearLeftLateralDuration() {  copyOnWrite();
        instance.clearLeftLateralDuration();
        return this;
      }

      @java.lang.Deprecated
      @java.lang.Override
      public boolean hasRightLateralDuration() {
        return instance.hasRightLateralDuration();
      }
      @java.lang.Deprecated
      @java.lang.Override
      public com.google.protobuf.Duration getRightLateralDuration() {
        return instance.getRightLateralDuration();
      }
      @java.lang.Deprecated
      public Builder setRightLateralDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setRightLateralDuration(value);
        return this;
        }
      @java.lang.Deprecated
      public Builder setRightLateralDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setRightLateralDuration(builderForValue.build());
        return this;
      }
      @java.lang.Deprecated
      public Builder mergeRightLateralDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeRightLateralDuration(value);
        return this;
      }
      @java.lang.Deprecated
      public Builder clearRightLateralDuration() {  copyOnWrite();
        instance.clearRightLateralDuration();
        return this;
      }

      @java.lang.Deprecated
      @java.lang.Override
      public boolean hasProneDuration() {
        return instance.hasProneDuration();
      }
      @java.lang.Deprecated
      @java.lang.Override
      public com.google.protobuf.Duration getProneDuration() {
        return instance.getProneDuration();
      }
      @java.lang.Deprecated
      public Builder setProneDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setProneDuration(value);
        return this;
        }
      @java.lang.Deprecated
      public Builder setProneDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setProneDuration(builderForValue.build());
        return this;
      }
      @java.lang.Deprecated
      public Builder mergeProneDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeProneDuration(value);
        return this;
      }
      @java.lang.Deprecated
      public Builder clearProneDuration() {  copyOnWrite();
        instance.clearProneDuration();
        return this;
      }

      @java.lang.Override
      public boolean hasOtherDuration() {
        return instance.hasOtherDuration();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getOtherDuration() {
        return instance.getOtherDuration();
      }
      public Builder setOtherDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setOtherDuration(value);
        return this;
        }
      public Builder setOtherDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setOtherDuration(builderForValue.build());
        return this;
      }
      public Builder mergeOtherDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeOtherDuration(value);
        return this;
      }
      public Builder clearOtherDuration() {  copyOnWrite();
        instance.clearOtherDuration();
        return this;
      }

      @java.lang.Override
      public boolean hasLateralDuration() {
        return instance.hasLateralDuration();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getLateralDuration() {
        return instance.getLateralDuration();
      }
      public Builder setLateralDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setLateralDuration(value);
        return this;
        }
      public Builder setLateralDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setLateralDuration(builderForValue.build());
        return this;
      }
      public Builder mergeLateralDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeLateralDuration(value);
        return this;
      }
      public Builder clearLateralDuration() {  copyOnWrite();
        instance.clearLateralDuration();
        return this;
      }

      @java.lang.Override
      public int getDataVersion() {
        return instance.getDataVersion();
      }
      public Builder setDataVersion(int value) {
        copyOnWrite();
        instance.setDataVersion(value);
        return this;
      }
      public Builder clearDataVersion() {  copyOnWrite();
        instance.clearDataVersion();
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SleepPostureData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field names and encoded layout read by the lite runtime.
            Object[] objects = new Object[] {
              "sleepPostureSeries_",
              SleepPosture.class,
              "supineDuration_",
              "leftLateralDuration_",
              "rightLateralDuration_",
              "proneDuration_",
              "otherDuration_",
              "lateralDuration_",
              "dataVersion_",
            };
            String info =
                "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u001b\u0002\t\u0003\t\u0004\t\u0005\t\u0006\t\u0007\t\b\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SleepPostureData> parser = PARSER;
          if (parser == null) {
            synchronized (SleepPostureData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SleepPostureData>(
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


    private static final SleepPostureData DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SleepPostureData();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SleepPostureData.class, DEFAULT_INSTANCE);
    }

    public static SleepPostureData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SleepPostureData> PARSER;

    public static com.google.protobuf.Parser<SleepPostureData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SleepPostureDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<SleepPosture> 
        getSleepPostureSeriesList();
    SleepPosture getSleepPostureSeries(int index);
    int getSleepPostureSeriesCount();

    boolean hasSupineDuration();
    com.google.protobuf.Duration getSupineDuration();

    @java.lang.Deprecated
    boolean hasLeftLateralDuration();
    @java.lang.Deprecated
    com.google.protobuf.Duration getLeftLateralDuration();

    @java.lang.Deprecated
    boolean hasRightLateralDuration();
    @java.lang.Deprecated
    com.google.protobuf.Duration getRightLateralDuration();

    @java.lang.Deprecated
    boolean hasProneDuration();
    @java.lang.Deprecated
    com.google.protobuf.Duration getProneDuration();

    boolean hasOtherDuration();
    com.google.protobuf.Duration getOtherDuration();

    boolean hasLateralDuration();
    com.google.protobuf.Duration getLateralDuration();

    int getDataVersion();
  }

  public static final class SleepPostureSeries extends
      com.google.protobuf.GeneratedMessageLite<
          SleepPostureSeries, SleepPostureSeries.Builder> implements
      SleepPostureSeriesOrBuilder {
    private SleepPostureSeries() {
      sleepPostureSeries_ = emptyProtobufList();
    }
    public static final int SLEEP_POSTURE_SERIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<SleepPosture> sleepPostureSeries_;
    public java.util.List<SleepPosture> getSleepPostureSeriesList() {
      return sleepPostureSeries_;
    }
    public java.util.List<? extends SleepPostureOrBuilder> 
        getSleepPostureSeriesOrBuilderList() {
      return sleepPostureSeries_;
    }
    public int getSleepPostureSeriesCount() {
      return sleepPostureSeries_.size();
    }
    public SleepPosture getSleepPostureSeries(int index) {
      return sleepPostureSeries_.get(index);
    }
    public SleepPostureOrBuilder getSleepPostureSeriesOrBuilder(
        int index) {
      return sleepPostureSeries_.get(index);
    }
    private void ensureSleepPostureSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<SleepPosture> tmp = sleepPostureSeries_;
      if (!tmp.isModifiable()) {
        sleepPostureSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setSleepPostureSeries(
        int index, SleepPosture value) {
      value.getClass();
  ensureSleepPostureSeriesIsMutable();
      sleepPostureSeries_.set(index, value);
    }
    private void addSleepPostureSeries(SleepPosture value) {
      value.getClass();
  ensureSleepPostureSeriesIsMutable();
      sleepPostureSeries_.add(value);
    }
    private void addSleepPostureSeries(
        int index, SleepPosture value) {
      value.getClass();
  ensureSleepPostureSeriesIsMutable();
      sleepPostureSeries_.add(index, value);
    }
    private void addAllSleepPostureSeries(
        Iterable<? extends SleepPosture> values) {
      ensureSleepPostureSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sleepPostureSeries_);
    }
    private void clearSleepPostureSeries() {
      sleepPostureSeries_ = emptyProtobufList();
    }
    private void removeSleepPostureSeries(int index) {
      ensureSleepPostureSeriesIsMutable();
      sleepPostureSeries_.remove(index);
    }

    public static SleepPostureSeries parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SleepPostureSeries parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SleepPostureSeries parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SleepPostureSeries parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SleepPostureSeries parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SleepPostureSeries parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SleepPostureSeries parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SleepPostureSeries parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SleepPostureSeries parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SleepPostureSeries parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SleepPostureSeries parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SleepPostureSeries parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SleepPostureSeries prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<
          SleepPostureSeries, Builder> implements
        SleepPostureSeriesOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<SleepPosture> getSleepPostureSeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getSleepPostureSeriesList());
      }
      @java.lang.Override
      public int getSleepPostureSeriesCount() {
        return instance.getSleepPostureSeriesCount();
      }
      @java.lang.Override

      public SleepPosture getSleepPostureSeries(int index) {
        return instance.getSleepPostureSeries(index);
      }
      public Builder setSleepPostureSeries(
          int index, SleepPosture value) {
        copyOnWrite();
        instance.setSleepPostureSeries(index, value);
        return this;
      }
      public Builder setSleepPostureSeries(
          int index, SleepPosture.Builder builderForValue) {
        copyOnWrite();
        instance.setSleepPostureSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addSleepPostureSeries(SleepPosture value) {
        copyOnWrite();
        instance.addSleepPostureSeries(value);
        return this;
      }
      public Builder addSleepPostureSeries(
          int index, SleepPosture value) {
        copyOnWrite();
        instance.addSleepPostureSeries(index, value);
        return this;
      }
      public Builder addSleepPostureSeries(
          SleepPosture.Builder builderForValue) {
        copyOnWrite();
        instance.addSleepPostureSeries(builderForValue.build());
        return this;
      }
      public Builder addSleepPostureSeries(
          int index, SleepPosture.Builder builderForValue) {
        copyOnWrite();
        instance.addSleepPostureSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllSleepPostureSeries(
          Iterable<? extends SleepPosture> values) {
        copyOnWrite();
        instance.addAllSleepPostureSeries(values);
        return this;
      }
      public Builder clearSleepPostureSeries() {
        copyOnWrite();
        instance.clearSleepPostureSeries();
        return this;
      }
      public Builder removeSleepPostureSeries(int index) {
        copyOnWrite();
        instance.removeSleepPostureSeries(index);
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SleepPostureSeries();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field names and encoded layout read by the lite runtime.
            Object[] objects = new Object[] {
              "sleepPostureSeries_",
              SleepPosture.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SleepPostureSeries> parser = PARSER;
          if (parser == null) {
            synchronized (SleepPostureSeries.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SleepPostureSeries>(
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


    private static final SleepPostureSeries DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SleepPostureSeries();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SleepPostureSeries.class, DEFAULT_INSTANCE);
    }

    public static SleepPostureSeries getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SleepPostureSeries> PARSER;

    public static com.google.protobuf.Parser<SleepPostureSeries> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SleepPostureSeriesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<SleepPosture> 
        getSleepPostureSeriesList();
    SleepPosture getSleepPostureSeries(int index);
    int getSleepPostureSeriesCount();
  }

  public static final class SleepPosture extends
      com.google.protobuf.GeneratedMessageLite<
          SleepPosture, SleepPosture.Builder> implements
      SleepPostureOrBuilder {
    private SleepPosture() {
    }
    public static final int INTERVAL_FIELD_NUMBER = 1;
    private com.google.type.Interval interval_;
    @java.lang.Override
    public boolean hasInterval() {
      return interval_ != null;
    }
    @java.lang.Override
    public com.google.type.Interval getInterval() {
      return interval_ == null ? com.google.type.Interval.getDefaultInstance() : interval_;
    }
    private void setInterval(com.google.type.Interval value) {
      value.getClass();
  interval_ = value;
      
      }
    private void mergeInterval(com.google.type.Interval value) {
      value.getClass();
  if (interval_ != null &&
          interval_ != com.google.type.Interval.getDefaultInstance()) {
        interval_ =
          com.google.type.Interval.newBuilder(interval_).mergeFrom(value).buildPartial();
      } else {
        interval_ = value;
      }
      
    }
    private void clearInterval() {  interval_ = null;
      
    }

    public static final int POSTURE_FIELD_NUMBER = 3;
    private int posture_;
    @java.lang.Override
    public int getPostureValue() {
      return posture_;
    }
    @java.lang.Override
    public Posture getPosture() {
      Posture result = Posture.forNumber(posture_);
      return result == null ? Posture.UNRECOGNIZED : result;
    }
    private void setPostureValue(int value) {
        posture_ = value;
    }
    private void setPosture(Posture value) {
      posture_ = value.getNumber();
        
    }
    private void clearPosture() {
      
      posture_ = 0;
    }

    public static SleepPosture parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SleepPosture parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SleepPosture parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SleepPosture parseFrom(
        ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SleepPosture parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SleepPosture parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SleepPosture parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SleepPosture parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SleepPosture parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SleepPosture parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SleepPosture parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SleepPosture parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SleepPosture prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<
          SleepPosture, Builder> implements
        SleepPostureOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasInterval() {
        return instance.hasInterval();
      }
      @java.lang.Override
      public com.google.type.Interval getInterval() {
        return instance.getInterval();
      }
      public Builder setInterval(com.google.type.Interval value) {
        copyOnWrite();
        instance.setInterval(value);
        return this;
        }
      public Builder setInterval(
          com.google.type.Interval.Builder builderForValue) {
        copyOnWrite();
        instance.setInterval(builderForValue.build());
        return this;
      }
      public Builder mergeInterval(com.google.type.Interval value) {
        copyOnWrite();
        instance.mergeInterval(value);
        return this;
      }
      public Builder clearInterval() {  copyOnWrite();
        instance.clearInterval();
        return this;
      }

      @java.lang.Override
      public int getPostureValue() {
        return instance.getPostureValue();
      }
      public Builder setPostureValue(int value) {
        copyOnWrite();
        instance.setPostureValue(value);
        return this;
      }
      @java.lang.Override
      public Posture getPosture() {
        return instance.getPosture();
      }
      public Builder setPosture(Posture value) {
        copyOnWrite();
        instance.setPosture(value);
        return this;
      }
      public Builder clearPosture() {  copyOnWrite();
        instance.clearPosture();
        return this;
      }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new SleepPosture();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field names and encoded layout read by the lite runtime.
            Object[] objects = new Object[] {
              "interval_",
              "posture_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\t\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<SleepPosture> parser = PARSER;
          if (parser == null) {
            synchronized (SleepPosture.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<SleepPosture>(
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


    private static final SleepPosture DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SleepPosture();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SleepPosture.class, DEFAULT_INSTANCE);
    }

    public static SleepPosture getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SleepPosture> PARSER;

    public static com.google.protobuf.Parser<SleepPosture> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SleepPostureOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasInterval();
    com.google.type.Interval getInterval();

    int getPostureValue();
    Posture getPosture();
  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}

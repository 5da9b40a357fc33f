package elvovio.sleepal_app.rar.v1;

public final class Rar {
  private Rar() {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static final class RarData extends
      com.google.protobuf.GeneratedMessageLite<
          RarData, RarData.Builder> implements
      RarDataOrBuilder {
    private RarData() {
      rarSeries_ = emptyProtobufList();
    }
    public static final int RAR_SERIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData> rarSeries_;
    @java.lang.Override
    public java.util.List<elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData> getRarSeriesList() {
      return rarSeries_;
    }
    public java.util.List<? extends elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleDataOrBuilder>
        getRarSeriesOrBuilderList() {
      return rarSeries_;
    }
    @java.lang.Override
    public int getRarSeriesCount() {
      return rarSeries_.size();
    }
    @java.lang.Override
    public elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData getRarSeries(int index) {
      return rarSeries_.get(index);
    }
    public elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleDataOrBuilder getRarSeriesOrBuilder(
        int index) {
      return rarSeries_.get(index);
    }
    private void ensureRarSeriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData> tmp = rarSeries_;
      if (!tmp.isModifiable()) {
        rarSeries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setRarSeries(
        int index, elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData value) {
      value.getClass();
  ensureRarSeriesIsMutable();
      rarSeries_.set(index, value);
    }
    private void addRarSeries(elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData value) {
      value.getClass();
  ensureRarSeriesIsMutable();
      rarSeries_.add(value);
    }
    private void addRarSeries(
        int index, elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData value) {
      value.getClass();
  ensureRarSeriesIsMutable();
      rarSeries_.add(index, value);
    }
    private void addAllRarSeries(
        java.lang.Iterable<? extends elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData> values) {
      ensureRarSeriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, rarSeries_);
    }
    private void clearRarSeries() {
      rarSeries_ = emptyProtobufList();
    }
    private void removeRarSeries(int index) {
      ensureRarSeriesIsMutable();
      rarSeries_.remove(index);
    }

    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.rar.v1.Rar.RarData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(elvovio.sleepal_app.rar.v1.Rar.RarData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          elvovio.sleepal_app.rar.v1.Rar.RarData, Builder> implements
        elvovio.sleepal_app.rar.v1.Rar.RarDataOrBuilder {
      // Construct using elvovio.sleepal_app.rar.v1.Rar.RarData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData> getRarSeriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getRarSeriesList());
      }
      @java.lang.Override
      public int getRarSeriesCount() {
        return instance.getRarSeriesCount();
      }
      @java.lang.Override
      public elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData getRarSeries(int index) {
        return instance.getRarSeries(index);
      }
      public Builder setRarSeries(
          int index, elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData value) {
        copyOnWrite();
        instance.setRarSeries(index, value);
        return this;
      }
      public Builder setRarSeries(
          int index, elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData.Builder builderForValue) {
        copyOnWrite();
        instance.setRarSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addRarSeries(elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData value) {
        copyOnWrite();
        instance.addRarSeries(value);
        return this;
      }
      public Builder addRarSeries(
          int index, elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData value) {
        copyOnWrite();
        instance.addRarSeries(index, value);
        return this;
      }
      public Builder addRarSeries(
          elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData.Builder builderForValue) {
        copyOnWrite();
        instance.addRarSeries(builderForValue.build());
        return this;
      }
      public Builder addRarSeries(
          int index, elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData.Builder builderForValue) {
        copyOnWrite();
        instance.addRarSeries(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllRarSeries(
          java.lang.Iterable<? extends elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData> values) {
        copyOnWrite();
        instance.addAllRarSeries(values);
        return this;
      }
      public Builder clearRarSeries() {
        copyOnWrite();
        instance.clearRarSeries();
        return this;
      }
      public Builder removeRarSeries(int index) {
        copyOnWrite();
        instance.removeRarSeries(index);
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
          return new elvovio.sleepal_app.rar.v1.Rar.RarData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "rarSeries_",
              elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<elvovio.sleepal_app.rar.v1.Rar.RarData> parser = PARSER;
          if (parser == null) {
            synchronized (elvovio.sleepal_app.rar.v1.Rar.RarData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<elvovio.sleepal_app.rar.v1.Rar.RarData>(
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


    private static final elvovio.sleepal_app.rar.v1.Rar.RarData DEFAULT_INSTANCE;
    static {
      RarData defaultInstance = new RarData();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RarData.class, defaultInstance);
    }

    public static elvovio.sleepal_app.rar.v1.Rar.RarData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RarData> PARSER;

    public static com.google.protobuf.Parser<RarData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface RarDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData> 
        getRarSeriesList();
    elvovio.common.interval_series.v1.IntervalSeriesData.IntervalSeriesDoubleData getRarSeries(int index);
    int getRarSeriesCount();
  }
}

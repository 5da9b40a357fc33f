package elvovio.sleepal_app.sleep_report.v2;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReportOuterClass {
  private ReportOuterClass() {}

  public interface ReportsOrBuilder extends
      MessageLiteOrBuilder {

    java.util.List<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report> 
        getReportsList();
    elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report getReports(int index);
    int getReportsCount();
  }
  public  static final class Reports extends
      GeneratedMessageLite<
          Reports, Reports.Builder> implements
      ReportsOrBuilder {
    private Reports() {
      reports_ = emptyProtobufList();
    }
    public static final int REPORTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report> reports_;
    @java.lang.Override
    public java.util.List<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report> getReportsList() {
      return reports_;
    }
    public java.util.List<? extends elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportOrBuilder> 
        getReportsOrBuilderList() {
      return reports_;
    }
    @java.lang.Override
    public int getReportsCount() {
      return reports_.size();
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report getReports(int index) {
      return reports_.get(index);
    }
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportOrBuilder getReportsOrBuilder(
        int index) {
      return reports_.get(index);
    }
    private void ensureReportsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report> tmp = reports_;
      if (!tmp.isModifiable()) {
        reports_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setReports(
        int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report value) {
      value.getClass();
  ensureReportsIsMutable();
      reports_.set(index, value);
    }
    private void addReports(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report value) {
      value.getClass();
  ensureReportsIsMutable();
      reports_.add(value);
    }
    private void addReports(
        int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report value) {
      value.getClass();
  ensureReportsIsMutable();
      reports_.add(index, value);
    }
    private void addAllReports(
        java.lang.Iterable<? extends elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report> values) {
      ensureReportsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, reports_);
    }
    private void clearReports() {
      reports_ = emptyProtobufList();
    }
    private void removeReports(int index) {
      ensureReportsIsMutable();
      reports_.remove(index);
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports, Builder> implements
        elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportsOrBuilder {
      // Construct using elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report> getReportsList() {
        return java.util.Collections.unmodifiableList(
            instance.getReportsList());
      }
      @java.lang.Override
      public int getReportsCount() {
        return instance.getReportsCount();
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report getReports(int index) {
        return instance.getReports(index);
      }
      public Builder setReports(
          int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report value) {
        copyOnWrite();
        instance.setReports(index, value);
        return this;
      }
      public Builder setReports(
          int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report.Builder builderForValue) {
        copyOnWrite();
        instance.setReports(index,
            builderForValue.build());
        return this;
      }
      public Builder addReports(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report value) {
        copyOnWrite();
        instance.addReports(value);
        return this;
      }
      public Builder addReports(
          int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report value) {
        copyOnWrite();
        instance.addReports(index, value);
        return this;
      }
      public Builder addReports(
          elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report.Builder builderForValue) {
        copyOnWrite();
        instance.addReports(builderForValue.build());
        return this;
      }
      public Builder addReports(
          int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report.Builder builderForValue) {
        copyOnWrite();
        instance.addReports(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllReports(
          java.lang.Iterable<? extends elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report> values) {
        copyOnWrite();
        instance.addAllReports(values);
        return this;
      }
      public Builder clearReports() {
        copyOnWrite();
        instance.clearReports();
        return this;
      }
      public Builder removeReports(int index) {
        copyOnWrite();
        instance.removeReports(index);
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
          return new elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "reports_",
              elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports> parser = PARSER;
          if (parser == null) {
            synchronized (elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports>(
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


    private static final elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports DEFAULT_INSTANCE;
    static {
      Reports defaultInstance = new Reports();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Reports.class, defaultInstance);
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Reports getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Reports> PARSER;

    public static com.google.protobuf.Parser<Reports> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReportOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasMeta();
    elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta getMeta();

    boolean hasData();
    elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData getData();
  }
  public  static final class Report extends
      GeneratedMessageLite<
          Report, Report.Builder> implements
      ReportOrBuilder {
    private Report() {
    }
    public static final int META_FIELD_NUMBER = 1;
    private elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta meta_;
    @java.lang.Override
    public boolean hasMeta() {
      return meta_ != null;
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta getMeta() {
      return meta_ == null ? elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta.getDefaultInstance() : meta_;
    }
    private void setMeta(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta value) {
      value.getClass();
  meta_ = value;
      
      }
    private void mergeMeta(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta value) {
      value.getClass();
  meta_ = meta_ == null || meta_ == elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta.getDefaultInstance() ? value :
              elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta.newBuilder(meta_).mergeFrom(value).buildPartial();
    }
    private void clearMeta() {  meta_ = null;
      
    }

    public static final int DATA_FIELD_NUMBER = 2;
    private elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData data_;
    @java.lang.Override
    public boolean hasData() {
      return data_ != null;
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData getData() {
      return data_ == null ? elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData.getDefaultInstance() : data_;
    }
    private void setData(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData value) {
      value.getClass();
  data_ = value;
      
      }
    private void mergeData(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData value) {
      value.getClass();
  data_ = data_ == null || data_ == elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData.getDefaultInstance() ? value :
              elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData.newBuilder(data_).mergeFrom(value).buildPartial();
    }
    private void clearData() {  data_ = null;
      
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report, Builder> implements
        elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportOrBuilder {
      // Construct using elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasMeta() {
        return instance.hasMeta();
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta getMeta() {
        return instance.getMeta();
      }
      public Builder setMeta(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta value) {
        copyOnWrite();
        instance.setMeta(value);
        return this;
        }
      public Builder setMeta(
          elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta.Builder builderForValue) {
        copyOnWrite();
        instance.setMeta(builderForValue.build());
        return this;
      }
      public Builder mergeMeta(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta value) {
        copyOnWrite();
        instance.mergeMeta(value);
        return this;
      }
      public Builder clearMeta() { copyOnWrite();
        instance.clearMeta();
        return this;
      }

      @java.lang.Override
      public boolean hasData() {
        return instance.hasData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData getData() {
        return instance.getData();
      }
      public Builder setData(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData value) {
        copyOnWrite();
        instance.setData(value);
        return this;
        }
      public Builder setData(
          elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData.Builder builderForValue) {
        copyOnWrite();
        instance.setData(builderForValue.build());
        return this;
      }
      public Builder mergeData(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData value) {
        copyOnWrite();
        instance.mergeData(value);
        return this;
      }
      public Builder clearData() { copyOnWrite();
        instance.clearData();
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
          return new elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "meta_",
              "data_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report> parser = PARSER;
          if (parser == null) {
            synchronized (elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report>(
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


    private static final elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report DEFAULT_INSTANCE;
    static {
      Report defaultInstance = new Report();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Report.class, defaultInstance);
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Report getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Report> PARSER;

    public static com.google.protobuf.Parser<Report> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReportMetaOrBuilder extends
      MessageLiteOrBuilder {

    java.lang.String getUuid();
    com.google.protobuf.ByteString
        getUuidBytes();

    java.lang.String getDigest();
    com.google.protobuf.ByteString
        getDigestBytes();

    java.lang.String getDeviceUuid();
    com.google.protobuf.ByteString
        getDeviceUuidBytes();

    int getDeviceType();

    boolean hasUpdateTime();
    com.google.protobuf.Timestamp getUpdateTime();

    int getSleepEmotionValue();
    elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Emotion getSleepEmotion();

    int getGenerationModeValue();
    elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.GenerationMode getGenerationMode();

    boolean getMultiMode();

    boolean hasPlacementCorrect();
    boolean getPlacementCorrect();
  }
  public  static final class ReportMeta extends
      GeneratedMessageLite<
          ReportMeta, ReportMeta.Builder> implements
      ReportMetaOrBuilder {
    private ReportMeta() {
      uuid_ = "";
      digest_ = "";
      deviceUuid_ = "";
    }
    private int bitField0_;
    public static final int UUID_FIELD_NUMBER = 1;
    private java.lang.String uuid_;
    @java.lang.Override
    public java.lang.String getUuid() {
      return uuid_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUuidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(uuid_);
    }
    private void setUuid(
        java.lang.String value) {
      value.getClass();
  
      uuid_ = value;
    }
    private void clearUuid() {
      
      uuid_ = getDefaultInstance().getUuid();
    }
    private void setUuidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      uuid_ = value.toStringUtf8();
      
    }

    public static final int DIGEST_FIELD_NUMBER = 2;
    private java.lang.String digest_;
    @java.lang.Override
    public java.lang.String getDigest() {
      return digest_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDigestBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(digest_);
    }
    private void setDigest(
        java.lang.String value) {
      value.getClass();
  
      digest_ = value;
    }
    private void clearDigest() {
      
      digest_ = getDefaultInstance().getDigest();
    }
    private void setDigestBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      digest_ = value.toStringUtf8();
      
    }

    public static final int DEVICE_UUID_FIELD_NUMBER = 3;
    private java.lang.String deviceUuid_;
    @java.lang.Override
    public java.lang.String getDeviceUuid() {
      return deviceUuid_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeviceUuidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deviceUuid_);
    }
    private void setDeviceUuid(
        java.lang.String value) {
      value.getClass();
  
      deviceUuid_ = value;
    }
    private void clearDeviceUuid() {
      
      deviceUuid_ = getDefaultInstance().getDeviceUuid();
    }
    private void setDeviceUuidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      deviceUuid_ = value.toStringUtf8();
      
    }

    public static final int DEVICE_TYPE_FIELD_NUMBER = 4;
    private int deviceType_;
    @java.lang.Override
    public int getDeviceType() {
      return deviceType_;
    }
    private void setDeviceType(int value) {
      
      deviceType_ = value;
    }
    private void clearDeviceType() {
      
      deviceType_ = 0;
    }

    public static final int UPDATE_TIME_FIELD_NUMBER = 5;
    private com.google.protobuf.Timestamp updateTime_;
    @java.lang.Override
    public boolean hasUpdateTime() {
      return updateTime_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Timestamp getUpdateTime() {
      return updateTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : updateTime_;
    }
    private void setUpdateTime(com.google.protobuf.Timestamp value) {
      value.getClass();
  updateTime_ = value;
      
      }
    private void mergeUpdateTime(com.google.protobuf.Timestamp value) {
      value.getClass();
  updateTime_ = updateTime_ == null || updateTime_ == com.google.protobuf.Timestamp.getDefaultInstance() ? value :
              com.google.protobuf.Timestamp.newBuilder(updateTime_).mergeFrom(value).buildPartial();
    }
    private void clearUpdateTime() {  updateTime_ = null;
      
    }

    public static final int SLEEP_EMOTION_FIELD_NUMBER = 6;
    private int sleepEmotion_;
    @java.lang.Override
    public int getSleepEmotionValue() {
      return sleepEmotion_;
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Emotion getSleepEmotion() {
      elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Emotion result = elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Emotion.forNumber(sleepEmotion_);
      return result == null ? elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Emotion.UNRECOGNIZED : result;
    }
    private void setSleepEmotionValue(int value) {
        sleepEmotion_ = value;
    }
    private void setSleepEmotion(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Emotion value) {
      sleepEmotion_ = value.getNumber();
      
    }
    private void clearSleepEmotion() {
      
      sleepEmotion_ = 0;
    }

    public static final int GENERATION_MODE_FIELD_NUMBER = 7;
    private int generationMode_;
    @java.lang.Override
    public int getGenerationModeValue() {
      return generationMode_;
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.GenerationMode getGenerationMode() {
      elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.GenerationMode result = elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.GenerationMode.forNumber(generationMode_);
      return result == null ? elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.GenerationMode.UNRECOGNIZED : result;
    }
    private void setGenerationModeValue(int value) {
        generationMode_ = value;
    }
    private void setGenerationMode(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.GenerationMode value) {
      generationMode_ = value.getNumber();
      
    }
    private void clearGenerationMode() {
      
      generationMode_ = 0;
    }

    public static final int MULTI_MODE_FIELD_NUMBER = 8;
    private boolean multiMode_;
    @java.lang.Override
    public boolean getMultiMode() {
      return multiMode_;
    }
    private void setMultiMode(boolean value) {
      
      multiMode_ = value;
    }
    private void clearMultiMode() {
      
      multiMode_ = false;
    }

    public static final int PLACEMENT_CORRECT_FIELD_NUMBER = 9;
    private boolean placementCorrect_;
    @java.lang.Override
    public boolean hasPlacementCorrect() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public boolean getPlacementCorrect() {
      return placementCorrect_;
    }
    private void setPlacementCorrect(boolean value) {
    bitField0_ |= 0x00000001;
      placementCorrect_ = value;
    }
    private void clearPlacementCorrect() {
      bitField0_ = (bitField0_ & ~0x00000001);
      placementCorrect_ = false;
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta, Builder> implements
        elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMetaOrBuilder {
      // Construct using elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getUuid() {
        return instance.getUuid();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUuidBytes() {
        return instance.getUuidBytes();
      }
      public Builder setUuid(
          java.lang.String value) {
        copyOnWrite();
        instance.setUuid(value);
        return this;
      }
      public Builder clearUuid() {
        copyOnWrite();
        instance.clearUuid();
        return this;
      }
      public Builder setUuidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUuidBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getDigest() {
        return instance.getDigest();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDigestBytes() {
        return instance.getDigestBytes();
      }
      public Builder setDigest(
          java.lang.String value) {
        copyOnWrite();
        instance.setDigest(value);
        return this;
      }
      public Builder clearDigest() {
        copyOnWrite();
        instance.clearDigest();
        return this;
      }
      public Builder setDigestBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDigestBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getDeviceUuid() {
        return instance.getDeviceUuid();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeviceUuidBytes() {
        return instance.getDeviceUuidBytes();
      }
      public Builder setDeviceUuid(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeviceUuid(value);
        return this;
      }
      public Builder clearDeviceUuid() {
        copyOnWrite();
        instance.clearDeviceUuid();
        return this;
      }
      public Builder setDeviceUuidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeviceUuidBytes(value);
        return this;
      }

      @java.lang.Override
      public int getDeviceType() {
        return instance.getDeviceType();
      }
      public Builder setDeviceType(int value) {
        copyOnWrite();
        instance.setDeviceType(value);
        return this;
      }
      public Builder clearDeviceType() {
        copyOnWrite();
        instance.clearDeviceType();
        return this;
      }

      @java.lang.Override
      public boolean hasUpdateTime() {
        return instance.hasUpdateTime();
      }
      @java.lang.Override
      public com.google.protobuf.Timestamp getUpdateTime() {
        return instance.getUpdateTime();
      }
      public Builder setUpdateTime(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.setUpdateTime(value);
        return this;
        }
      public Builder setUpdateTime(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setUpdateTime(builderForValue.build());
        return this;
      }
      public Builder mergeUpdateTime(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.mergeUpdateTime(value);
        return this;
      }
      public Builder clearUpdateTime() { copyOnWrite();
        instance.clearUpdateTime();
        return this;
      }

      @java.lang.Override
      public int getSleepEmotionValue() {
        return instance.getSleepEmotionValue();
      }
      public Builder setSleepEmotionValue(int value) {
        copyOnWrite();
        instance.setSleepEmotionValue(value);
        return this;
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Emotion getSleepEmotion() {
        return instance.getSleepEmotion();
      }
      public Builder setSleepEmotion(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Emotion value) {
        copyOnWrite();
        instance.setSleepEmotion(value);
        return this;
      }
      public Builder clearSleepEmotion() {
        copyOnWrite();
        instance.clearSleepEmotion();
        return this;
      }

      @java.lang.Override
      public int getGenerationModeValue() {
        return instance.getGenerationModeValue();
      }
      public Builder setGenerationModeValue(int value) {
        copyOnWrite();
        instance.setGenerationModeValue(value);
        return this;
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.GenerationMode getGenerationMode() {
        return instance.getGenerationMode();
      }
      public Builder setGenerationMode(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.GenerationMode value) {
        copyOnWrite();
        instance.setGenerationMode(value);
        return this;
      }
      public Builder clearGenerationMode() {
        copyOnWrite();
        instance.clearGenerationMode();
        return this;
      }

      @java.lang.Override
      public boolean getMultiMode() {
        return instance.getMultiMode();
      }
      public Builder setMultiMode(boolean value) {
        copyOnWrite();
        instance.setMultiMode(value);
        return this;
      }
      public Builder clearMultiMode() {
        copyOnWrite();
        instance.clearMultiMode();
        return this;
      }

      @java.lang.Override
      public boolean hasPlacementCorrect() {
        return instance.hasPlacementCorrect();
      }
      @java.lang.Override
      public boolean getPlacementCorrect() {
        return instance.getPlacementCorrect();
      }
      public Builder setPlacementCorrect(boolean value) {
        copyOnWrite();
        instance.setPlacementCorrect(value);
        return this;
      }
      public Builder clearPlacementCorrect() {
        copyOnWrite();
        instance.clearPlacementCorrect();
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
          return new elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "uuid_",
              "digest_",
              "deviceUuid_",
              "deviceType_",
              "updateTime_",
              "sleepEmotion_",
              "generationMode_",
              "multiMode_",
              "placementCorrect_",
            };
            java.lang.String info =
                "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208" +
                "\u0004\u0004\u0005\t\u0006\f\u0007\f\b\u0007\t\u1007\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta> parser = PARSER;
          if (parser == null) {
            synchronized (elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta>(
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


    private static final elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta DEFAULT_INSTANCE;
    static {
      ReportMeta defaultInstance = new ReportMeta();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ReportMeta.class, defaultInstance);
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportMeta getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ReportMeta> PARSER;

    public static com.google.protobuf.Parser<ReportMeta> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReportDataOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasTbt();
    com.google.protobuf.Timestamp getTbt();

    boolean hasTgu();
    com.google.protobuf.Timestamp getTgu();

    boolean hasSon();
    com.google.protobuf.Timestamp getSon();

    boolean hasSoff();
    com.google.protobuf.Timestamp getSoff();

    boolean hasTst();
    com.google.protobuf.Duration getTst();

    boolean hasTib();
    com.google.protobuf.Duration getTib();

    double getSleepEfficiency();

    int getSleepScore();

    boolean hasSol();
    com.google.protobuf.Duration getSol();

    boolean hasOffBedDuration();
    com.google.protobuf.Duration getOffBedDuration();

    int getOffBedCount();

    boolean hasRemSleepDuration();
    com.google.protobuf.Duration getRemSleepDuration();

    boolean hasCoreSleepDuration();
    com.google.protobuf.Duration getCoreSleepDuration();

    boolean hasDeepSleepDuration();
    com.google.protobuf.Duration getDeepSleepDuration();

    int getAw();

    boolean hasWaso();
    com.google.protobuf.Duration getWaso();

    java.util.List<elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage> 
        getSleepStagesList();
    elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage getSleepStages(int index);
    int getSleepStagesCount();

    int getSleepConsistencyValue();
    elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Consistency getSleepConsistency();

    boolean hasHeartRateData();
    elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData getHeartRateData();

    boolean hasRespiratoryRateData();
    elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData getRespiratoryRateData();

    boolean hasHrvData();
    elvovio.sleepal_app.hrv.v2.Hrv.HrvData getHrvData();

    boolean hasSleepPostureData();
    elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData getSleepPostureData();

    boolean hasBdiData();
    elvovio.sleepal_app.bdi.v1.Bdi.BdiData getBdiData();

    boolean hasSnoreData();
    elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData getSnoreData();

    boolean hasTemperatureData();
    elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData getTemperatureData();

    boolean hasRelativeHumidityData();
    elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData getRelativeHumidityData();

    boolean hasNoiseData();
    elvovio.sleepal_app.noise.v1.Noise.NoiseData getNoiseData();

    boolean hasBrightnessData();
    elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData getBrightnessData();

    boolean hasRarData();
    elvovio.sleepal_app.rar.v1.Rar.RarData getRarData();

    java.util.List<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable> 
        getUnavailableDataList();
    elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable getUnavailableData(int index);
    int getUnavailableDataCount();
  }
  public  static final class ReportData extends
      GeneratedMessageLite<
          ReportData, ReportData.Builder> implements
      ReportDataOrBuilder {
    private ReportData() {
      sleepStages_ = emptyProtobufList();
      unavailableData_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int TBT_FIELD_NUMBER = 1;
    private com.google.protobuf.Timestamp tbt_;
    @java.lang.Override
    public boolean hasTbt() {
      return tbt_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Timestamp getTbt() {
      return tbt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : tbt_;
    }
    private void setTbt(com.google.protobuf.Timestamp value) {
      value.getClass();
  tbt_ = value;
      
      }
    private void mergeTbt(com.google.protobuf.Timestamp value) {
      value.getClass();
  tbt_ = tbt_ == null || tbt_ == com.google.protobuf.Timestamp.getDefaultInstance() ? value :
              com.google.protobuf.Timestamp.newBuilder(tbt_).mergeFrom(value).buildPartial();
    }
    private void clearTbt() {  tbt_ = null;
      
    }

    public static final int TGU_FIELD_NUMBER = 2;
    private com.google.protobuf.Timestamp tgu_;
    @java.lang.Override
    public boolean hasTgu() {
      return tgu_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Timestamp getTgu() {
      return tgu_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : tgu_;
    }
    private void setTgu(com.google.protobuf.Timestamp value) {
      value.getClass();
  tgu_ = value;
      
      }
    private void mergeTgu(com.google.protobuf.Timestamp value) {
      value.getClass();
  tgu_ = tgu_ == null || tgu_ == com.google.protobuf.Timestamp.getDefaultInstance() ? value :
              com.google.protobuf.Timestamp.newBuilder(tgu_).mergeFrom(value).buildPartial();
    }
    private void clearTgu() {  tgu_ = null;
      
    }

    public static final int SON_FIELD_NUMBER = 3;
    private com.google.protobuf.Timestamp son_;
    @java.lang.Override
    public boolean hasSon() {
      return son_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Timestamp getSon() {
      return son_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : son_;
    }
    private void setSon(com.google.protobuf.Timestamp value) {
      value.getClass();
  son_ = value;
      
      }
    private void mergeSon(com.google.protobuf.Timestamp value) {
      value.getClass();
  son_ = son_ == null || son_ == com.google.protobuf.Timestamp.getDefaultInstance() ? value :
              com.google.protobuf.Timestamp.newBuilder(son_).mergeFrom(value).buildPartial();
    }
    private void clearSon() {  son_ = null;
      
    }

    public static final int SOFF_FIELD_NUMBER = 4;
    private com.google.protobuf.Timestamp soff_;
    @java.lang.Override
    public boolean hasSoff() {
      return soff_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Timestamp getSoff() {
      return soff_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : soff_;
    }
    private void setSoff(com.google.protobuf.Timestamp value) {
      value.getClass();
  soff_ = value;
      
      }
    private void mergeSoff(com.google.protobuf.Timestamp value) {
      value.getClass();
  soff_ = soff_ == null || soff_ == com.google.protobuf.Timestamp.getDefaultInstance() ? value :
              com.google.protobuf.Timestamp.newBuilder(soff_).mergeFrom(value).buildPartial();
    }
    private void clearSoff() {  soff_ = null;
      
    }

    public static final int TST_FIELD_NUMBER = 5;
    private com.google.protobuf.Duration tst_;
    @java.lang.Override
    public boolean hasTst() {
      return tst_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getTst() {
      return tst_ == null ? com.google.protobuf.Duration.getDefaultInstance() : tst_;
    }
    private void setTst(com.google.protobuf.Duration value) {
      value.getClass();
  tst_ = value;
      
      }
    private void mergeTst(com.google.protobuf.Duration value) {
      value.getClass();
  tst_ = tst_ == null || tst_ == com.google.protobuf.Duration.getDefaultInstance() ? value :
              com.google.protobuf.Duration.newBuilder(tst_).mergeFrom(value).buildPartial();
    }
    private void clearTst() {  tst_ = null;
      
    }

    public static final int TIB_FIELD_NUMBER = 6;
    private com.google.protobuf.Duration tib_;
    @java.lang.Override
    public boolean hasTib() {
      return tib_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getTib() {
      return tib_ == null ? com.google.protobuf.Duration.getDefaultInstance() : tib_;
    }
    private void setTib(com.google.protobuf.Duration value) {
      value.getClass();
  tib_ = value;
      
      }
    private void mergeTib(com.google.protobuf.Duration value) {
      value.getClass();
  tib_ = tib_ == null || tib_ == com.google.protobuf.Duration.getDefaultInstance() ? value :
              com.google.protobuf.Duration.newBuilder(tib_).mergeFrom(value).buildPartial();
    }
    private void clearTib() {  tib_ = null;
      
    }

    public static final int SLEEP_EFFICIENCY_FIELD_NUMBER = 7;
    private double sleepEfficiency_;
    @java.lang.Override
    public double getSleepEfficiency() {
      return sleepEfficiency_;
    }
    private void setSleepEfficiency(double value) {
      
      sleepEfficiency_ = value;
    }
    private void clearSleepEfficiency() {
      
      sleepEfficiency_ = 0D;
    }

    public static final int SLEEP_SCORE_FIELD_NUMBER = 8;
    private int sleepScore_;
    @java.lang.Override
    public int getSleepScore() {
      return sleepScore_;
    }
    private void setSleepScore(int value) {
      
      sleepScore_ = value;
    }
    private void clearSleepScore() {
      
      sleepScore_ = 0;
    }

    public static final int SOL_FIELD_NUMBER = 9;
    private com.google.protobuf.Duration sol_;
    @java.lang.Override
    public boolean hasSol() {
      return sol_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getSol() {
      return sol_ == null ? com.google.protobuf.Duration.getDefaultInstance() : sol_;
    }
    private void setSol(com.google.protobuf.Duration value) {
      value.getClass();
  sol_ = value;
      
      }
    private void mergeSol(com.google.protobuf.Duration value) {
      value.getClass();
  sol_ = sol_ == null || sol_ == com.google.protobuf.Duration.getDefaultInstance() ? value :
              com.google.protobuf.Duration.newBuilder(sol_).mergeFrom(value).buildPartial();
    }
    private void clearSol() {  sol_ = null;
      
    }

    public static final int OFF_BED_DURATION_FIELD_NUMBER = 10;
    private com.google.protobuf.Duration offBedDuration_;
    @java.lang.Override
    public boolean hasOffBedDuration() {
      return offBedDuration_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getOffBedDuration() {
      return offBedDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : offBedDuration_;
    }
    private void setOffBedDuration(com.google.protobuf.Duration value) {
      value.getClass();
  offBedDuration_ = value;
      
      }
    private void mergeOffBedDuration(com.google.protobuf.Duration value) {
      value.getClass();
  offBedDuration_ = offBedDuration_ == null || offBedDuration_ == com.google.protobuf.Duration.getDefaultInstance() ? value :
              com.google.protobuf.Duration.newBuilder(offBedDuration_).mergeFrom(value).buildPartial();
    }
    private void clearOffBedDuration() {  offBedDuration_ = null;
      
    }

    public static final int OFF_BED_COUNT_FIELD_NUMBER = 11;
    private int offBedCount_;
    @java.lang.Override
    public int getOffBedCount() {
      return offBedCount_;
    }
    private void setOffBedCount(int value) {
      
      offBedCount_ = value;
    }
    private void clearOffBedCount() {
      
      offBedCount_ = 0;
    }

    public static final int REM_SLEEP_DURATION_FIELD_NUMBER = 12;
    private com.google.protobuf.Duration remSleepDuration_;
    @java.lang.Override
    public boolean hasRemSleepDuration() {
      return remSleepDuration_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getRemSleepDuration() {
      return remSleepDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : remSleepDuration_;
    }
    private void setRemSleepDuration(com.google.protobuf.Duration value) {
      value.getClass();
  remSleepDuration_ = value;
      
      }
    private void mergeRemSleepDuration(com.google.protobuf.Duration value) {
      value.getClass();
  remSleepDuration_ = remSleepDuration_ == null || remSleepDuration_ == com.google.protobuf.Duration.getDefaultInstance() ? value :
              com.google.protobuf.Duration.newBuilder(remSleepDuration_).mergeFrom(value).buildPartial();
    }
    private void clearRemSleepDuration() {  remSleepDuration_ = null;
      
    }

    public static final int CORE_SLEEP_DURATION_FIELD_NUMBER = 13;
    private com.google.protobuf.Duration coreSleepDuration_;
    @java.lang.Override
    public boolean hasCoreSleepDuration() {
      return coreSleepDuration_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getCoreSleepDuration() {
      return coreSleepDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : coreSleepDuration_;
    }
    private void setCoreSleepDuration(com.google.protobuf.Duration value) {
      value.getClass();
  coreSleepDuration_ = value;
      
      }
    private void mergeCoreSleepDuration(com.google.protobuf.Duration value) {
      value.getClass();
  coreSleepDuration_ = coreSleepDuration_ == null || coreSleepDuration_ == com.google.protobuf.Duration.getDefaultInstance() ? value :
              com.google.protobuf.Duration.newBuilder(coreSleepDuration_).mergeFrom(value).buildPartial();
    }
    private void clearCoreSleepDuration() {  coreSleepDuration_ = null;
      
    }

    public static final int DEEP_SLEEP_DURATION_FIELD_NUMBER = 14;
    private com.google.protobuf.Duration deepSleepDuration_;
    @java.lang.Override
    public boolean hasDeepSleepDuration() {
      return deepSleepDuration_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getDeepSleepDuration() {
      return deepSleepDuration_ == null ? com.google.protobuf.Duration.getDefaultInstance() : deepSleepDuration_;
    }
    private void setDeepSleepDuration(com.google.protobuf.Duration value) {
      value.getClass();
  deepSleepDuration_ = value;
      
      }
    private void mergeDeepSleepDuration(com.google.protobuf.Duration value) {
      value.getClass();
  deepSleepDuration_ = deepSleepDuration_ == null || deepSleepDuration_ == com.google.protobuf.Duration.getDefaultInstance() ? value :
              com.google.protobuf.Duration.newBuilder(deepSleepDuration_).mergeFrom(value).buildPartial();
    }
    private void clearDeepSleepDuration() {  deepSleepDuration_ = null;
      
    }

    public static final int AW_FIELD_NUMBER = 15;
    private int aw_;
    @java.lang.Override
    public int getAw() {
      return aw_;
    }
    private void setAw(int value) {
      
      aw_ = value;
    }
    private void clearAw() {
      
      aw_ = 0;
    }

    public static final int WASO_FIELD_NUMBER = 16;
    private com.google.protobuf.Duration waso_;
    @java.lang.Override
    public boolean hasWaso() {
      return waso_ != null;
    }
    @java.lang.Override
    public com.google.protobuf.Duration getWaso() {
      return waso_ == null ? com.google.protobuf.Duration.getDefaultInstance() : waso_;
    }
    private void setWaso(com.google.protobuf.Duration value) {
      value.getClass();
  waso_ = value;
      
      }
    private void mergeWaso(com.google.protobuf.Duration value) {
      value.getClass();
  waso_ = waso_ == null || waso_ == com.google.protobuf.Duration.getDefaultInstance() ? value :
              com.google.protobuf.Duration.newBuilder(waso_).mergeFrom(value).buildPartial();
    }
    private void clearWaso() {  waso_ = null;
      
    }

    public static final int SLEEP_STAGES_FIELD_NUMBER = 17;
    private com.google.protobuf.Internal.ProtobufList<elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage> sleepStages_;
    @java.lang.Override
    public java.util.List<elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage> getSleepStagesList() {
      return sleepStages_;
    }
    public java.util.List<? extends elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStageOrBuilder> 
        getSleepStagesOrBuilderList() {
      return sleepStages_;
    }
    @java.lang.Override
    public int getSleepStagesCount() {
      return sleepStages_.size();
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage getSleepStages(int index) {
      return sleepStages_.get(index);
    }
    public elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStageOrBuilder getSleepStagesOrBuilder(
        int index) {
      return sleepStages_.get(index);
    }
    private void ensureSleepStagesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage> tmp = sleepStages_;
      if (!tmp.isModifiable()) {
        sleepStages_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setSleepStages(
        int index, elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage value) {
      value.getClass();
  ensureSleepStagesIsMutable();
      sleepStages_.set(index, value);
    }
    private void addSleepStages(elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage value) {
      value.getClass();
  ensureSleepStagesIsMutable();
      sleepStages_.add(value);
    }
    private void addSleepStages(
        int index, elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage value) {
      value.getClass();
  ensureSleepStagesIsMutable();
      sleepStages_.add(index, value);
    }
    private void addAllSleepStages(
        java.lang.Iterable<? extends elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage> values) {
      ensureSleepStagesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sleepStages_);
    }
    private void clearSleepStages() {
      sleepStages_ = emptyProtobufList();
    }
    private void removeSleepStages(int index) {
      ensureSleepStagesIsMutable();
      sleepStages_.remove(index);
    }

    public static final int SLEEP_CONSISTENCY_FIELD_NUMBER = 18;
    private int sleepConsistency_;
    @java.lang.Override
    public int getSleepConsistencyValue() {
      return sleepConsistency_;
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Consistency getSleepConsistency() {
      elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Consistency result = elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Consistency.forNumber(sleepConsistency_);
      return result == null ? elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Consistency.UNRECOGNIZED : result;
    }
    private void setSleepConsistencyValue(int value) {
        sleepConsistency_ = value;
    }
    private void setSleepConsistency(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Consistency value) {
      sleepConsistency_ = value.getNumber();
      
    }
    private void clearSleepConsistency() {
      
      sleepConsistency_ = 0;
    }

    public static final int HEART_RATE_DATA_FIELD_NUMBER = 19;
    private elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData heartRateData_;
    @java.lang.Override
    public boolean hasHeartRateData() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData getHeartRateData() {
      return heartRateData_ == null ? elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData.getDefaultInstance() : heartRateData_;
    }
    private void setHeartRateData(elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData value) {
      value.getClass();
  heartRateData_ = value;
    bitField0_ |= 0x00000001;
      }
    private void mergeHeartRateData(elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData value) {
      value.getClass();
  heartRateData_ = heartRateData_ == null || heartRateData_ == elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData.getDefaultInstance() ? value :
              elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData.newBuilder(heartRateData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000001;
    }
    private void clearHeartRateData() {  heartRateData_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int RESPIRATORY_RATE_DATA_FIELD_NUMBER = 20;
    private elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData respiratoryRateData_;
    @java.lang.Override
    public boolean hasRespiratoryRateData() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData getRespiratoryRateData() {
      return respiratoryRateData_ == null ? elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData.getDefaultInstance() : respiratoryRateData_;
    }
    private void setRespiratoryRateData(elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData value) {
      value.getClass();
  respiratoryRateData_ = value;
    bitField0_ |= 0x00000002;
      }
    private void mergeRespiratoryRateData(elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData value) {
      value.getClass();
  respiratoryRateData_ = respiratoryRateData_ == null || respiratoryRateData_ == elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData.getDefaultInstance() ? value :
              elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData.newBuilder(respiratoryRateData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000002;
    }
    private void clearRespiratoryRateData() {  respiratoryRateData_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int HRV_DATA_FIELD_NUMBER = 21;
    private elvovio.sleepal_app.hrv.v2.Hrv.HrvData hrvData_;
    @java.lang.Override
    public boolean hasHrvData() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.hrv.v2.Hrv.HrvData getHrvData() {
      return hrvData_ == null ? elvovio.sleepal_app.hrv.v2.Hrv.HrvData.getDefaultInstance() : hrvData_;
    }
    private void setHrvData(elvovio.sleepal_app.hrv.v2.Hrv.HrvData value) {
      value.getClass();
  hrvData_ = value;
    bitField0_ |= 0x00000004;
      }
    private void mergeHrvData(elvovio.sleepal_app.hrv.v2.Hrv.HrvData value) {
      value.getClass();
  hrvData_ = hrvData_ == null || hrvData_ == elvovio.sleepal_app.hrv.v2.Hrv.HrvData.getDefaultInstance() ? value :
              elvovio.sleepal_app.hrv.v2.Hrv.HrvData.newBuilder(hrvData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000004;
    }
    private void clearHrvData() {  hrvData_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int SLEEP_POSTURE_DATA_FIELD_NUMBER = 22;
    private elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData sleepPostureData_;
    @java.lang.Override
    public boolean hasSleepPostureData() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData getSleepPostureData() {
      return sleepPostureData_ == null ? elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData.getDefaultInstance() : sleepPostureData_;
    }
    private void setSleepPostureData(elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData value) {
      value.getClass();
  sleepPostureData_ = value;
    bitField0_ |= 0x00000008;
      }
    private void mergeSleepPostureData(elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData value) {
      value.getClass();
  sleepPostureData_ = sleepPostureData_ == null || sleepPostureData_ == elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData.getDefaultInstance() ? value :
              elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData.newBuilder(sleepPostureData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000008;
    }
    private void clearSleepPostureData() {  sleepPostureData_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int BDI_DATA_FIELD_NUMBER = 23;
    private elvovio.sleepal_app.bdi.v1.Bdi.BdiData bdiData_;
    @java.lang.Override
    public boolean hasBdiData() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.bdi.v1.Bdi.BdiData getBdiData() {
      return bdiData_ == null ? elvovio.sleepal_app.bdi.v1.Bdi.BdiData.getDefaultInstance() : bdiData_;
    }
    private void setBdiData(elvovio.sleepal_app.bdi.v1.Bdi.BdiData value) {
      value.getClass();
  bdiData_ = value;
    bitField0_ |= 0x00000010;
      }
    private void mergeBdiData(elvovio.sleepal_app.bdi.v1.Bdi.BdiData value) {
      value.getClass();
  bdiData_ = bdiData_ == null || bdiData_ == elvovio.sleepal_app.bdi.v1.Bdi.BdiData.getDefaultInstance() ? value :
              elvovio.sleepal_app.bdi.v1.Bdi.BdiData.newBuilder(bdiData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000010;
    }
    private void clearBdiData() {  bdiData_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static final int SNORE_DATA_FIELD_NUMBER = 24;
    private elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData snoreData_;
    @java.lang.Override
    public boolean hasSnoreData() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData getSnoreData() {
      return snoreData_ == null ? elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData.getDefaultInstance() : snoreData_;
    }
    private void setSnoreData(elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData value) {
      value.getClass();
  snoreData_ = value;
    bitField0_ |= 0x00000020;
      }
    private void mergeSnoreData(elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData value) {
      value.getClass();
  snoreData_ = snoreData_ == null || snoreData_ == elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData.getDefaultInstance() ? value :
              elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData.newBuilder(snoreData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000020;
    }
    private void clearSnoreData() {  snoreData_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static final int TEMPERATURE_DATA_FIELD_NUMBER = 25;
    private elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData temperatureData_;
    @java.lang.Override
    public boolean hasTemperatureData() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData getTemperatureData() {
      return temperatureData_ == null ? elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.getDefaultInstance() : temperatureData_;
    }
    private void setTemperatureData(elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData value) {
      value.getClass();
  temperatureData_ = value;
    bitField0_ |= 0x00000040;
      }
    private void mergeTemperatureData(elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData value) {
      value.getClass();
  temperatureData_ = temperatureData_ == null || temperatureData_ == elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.getDefaultInstance() ? value :
              elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.newBuilder(temperatureData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000040;
    }
    private void clearTemperatureData() {  temperatureData_ = null;
      bitField0_ = (bitField0_ & ~0x00000040);
    }

    public static final int RELATIVE_HUMIDITY_DATA_FIELD_NUMBER = 26;
    private elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData relativeHumidityData_;
    @java.lang.Override
    public boolean hasRelativeHumidityData() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData getRelativeHumidityData() {
      return relativeHumidityData_ == null ? elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData.getDefaultInstance() : relativeHumidityData_;
    }
    private void setRelativeHumidityData(elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData value) {
      value.getClass();
  relativeHumidityData_ = value;
    bitField0_ |= 0x00000080;
      }
    private void mergeRelativeHumidityData(elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData value) {
      value.getClass();
  relativeHumidityData_ = relativeHumidityData_ == null || relativeHumidityData_ == elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData.getDefaultInstance() ? value :
              elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData.newBuilder(relativeHumidityData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000080;
    }
    private void clearRelativeHumidityData() {  relativeHumidityData_ = null;
      bitField0_ = (bitField0_ & ~0x00000080);
    }

    public static final int NOISE_DATA_FIELD_NUMBER = 27;
    private elvovio.sleepal_app.noise.v1.Noise.NoiseData noiseData_;
    @java.lang.Override
    public boolean hasNoiseData() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.noise.v1.Noise.NoiseData getNoiseData() {
      return noiseData_ == null ? elvovio.sleepal_app.noise.v1.Noise.NoiseData.getDefaultInstance() : noiseData_;
    }
    private void setNoiseData(elvovio.sleepal_app.noise.v1.Noise.NoiseData value) {
      value.getClass();
  noiseData_ = value;
    bitField0_ |= 0x00000100;
      }
    private void mergeNoiseData(elvovio.sleepal_app.noise.v1.Noise.NoiseData value) {
      value.getClass();
  noiseData_ = noiseData_ == null || noiseData_ == elvovio.sleepal_app.noise.v1.Noise.NoiseData.getDefaultInstance() ? value :
              elvovio.sleepal_app.noise.v1.Noise.NoiseData.newBuilder(noiseData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000100;
    }
    private void clearNoiseData() {  noiseData_ = null;
      bitField0_ = (bitField0_ & ~0x00000100);
    }

    public static final int BRIGHTNESS_DATA_FIELD_NUMBER = 28;
    private elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData brightnessData_;
    @java.lang.Override
    public boolean hasBrightnessData() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData getBrightnessData() {
      return brightnessData_ == null ? elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData.getDefaultInstance() : brightnessData_;
    }
    private void setBrightnessData(elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData value) {
      value.getClass();
  brightnessData_ = value;
    bitField0_ |= 0x00000200;
      }
    private void mergeBrightnessData(elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData value) {
      value.getClass();
  brightnessData_ = brightnessData_ == null || brightnessData_ == elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData.getDefaultInstance() ? value :
              elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData.newBuilder(brightnessData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000200;
    }
    private void clearBrightnessData() {  brightnessData_ = null;
      bitField0_ = (bitField0_ & ~0x00000200);
    }

    public static final int RAR_DATA_FIELD_NUMBER = 29;
    private elvovio.sleepal_app.rar.v1.Rar.RarData rarData_;
    @java.lang.Override
    public boolean hasRarData() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    @java.lang.Override
    public elvovio.sleepal_app.rar.v1.Rar.RarData getRarData() {
      return rarData_ == null ? elvovio.sleepal_app.rar.v1.Rar.RarData.getDefaultInstance() : rarData_;
    }
    private void setRarData(elvovio.sleepal_app.rar.v1.Rar.RarData value) {
      value.getClass();
  rarData_ = value;
    bitField0_ |= 0x00000400;
      }
    private void mergeRarData(elvovio.sleepal_app.rar.v1.Rar.RarData value) {
      value.getClass();
  rarData_ = rarData_ == null || rarData_ == elvovio.sleepal_app.rar.v1.Rar.RarData.getDefaultInstance() ? value :
              elvovio.sleepal_app.rar.v1.Rar.RarData.newBuilder(rarData_).mergeFrom(value).buildPartial();
    bitField0_ |= 0x00000400;
    }
    private void clearRarData() {  rarData_ = null;
      bitField0_ = (bitField0_ & ~0x00000400);
    }

    public static final int UNAVAILABLE_DATA_FIELD_NUMBER = 30;
    private com.google.protobuf.Internal.ProtobufList<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable> unavailableData_;
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    @java.lang.Override
    public java.util.List<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable> getUnavailableDataList() {
      return unavailableData_;
    }
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    public java.util.List<? extends elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailableOrBuilder> 
        getUnavailableDataOrBuilderList() {
      return unavailableData_;
    }
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    @java.lang.Override
    public int getUnavailableDataCount() {
      return unavailableData_.size();
    }
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    @java.lang.Override
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable getUnavailableData(int index) {
      return unavailableData_.get(index);
    }
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailableOrBuilder getUnavailableDataOrBuilder(
        int index) {
      return unavailableData_.get(index);
    }
    private void ensureUnavailableDataIsMutable() {
      com.google.protobuf.Internal.ProtobufList<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable> tmp = unavailableData_;
      if (!tmp.isModifiable()) {
        unavailableData_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    private void setUnavailableData(
        int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable value) {
      value.getClass();
  ensureUnavailableDataIsMutable();
      unavailableData_.set(index, value);
    }
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    private void addUnavailableData(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable value) {
      value.getClass();
  ensureUnavailableDataIsMutable();
      unavailableData_.add(value);
    }
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    private void addUnavailableData(
        int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable value) {
      value.getClass();
  ensureUnavailableDataIsMutable();
      unavailableData_.add(index, value);
    }
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    private void addAllUnavailableData(
        java.lang.Iterable<? extends elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable> values) {
      ensureUnavailableDataIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, unavailableData_);
    }
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    private void clearUnavailableData() {
      unavailableData_ = emptyProtobufList();
    }
    /**
     * 标记不满足某些条件情况下, 缺失的数据
     */
    private void removeUnavailableData(int index) {
      ensureUnavailableDataIsMutable();
      unavailableData_.remove(index);
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData, Builder> implements
        elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataOrBuilder {
      // Construct using elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public boolean hasTbt() {
        return instance.hasTbt();
      }
      @java.lang.Override
      public com.google.protobuf.Timestamp getTbt() {
        return instance.getTbt();
      }
      public Builder setTbt(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.setTbt(value);
        return this;
        }
      public Builder setTbt(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTbt(builderForValue.build());
        return this;
      }
      public Builder mergeTbt(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.mergeTbt(value);
        return this;
      }
      public Builder clearTbt() { copyOnWrite();
        instance.clearTbt();
        return this;
      }

      @java.lang.Override
      public boolean hasTgu() {
        return instance.hasTgu();
      }
      @java.lang.Override
      public com.google.protobuf.Timestamp getTgu() {
        return instance.getTgu();
      }
      public Builder setTgu(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.setTgu(value);
        return this;
        }
      public Builder setTgu(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setTgu(builderForValue.build());
        return this;
      }
      public Builder mergeTgu(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.mergeTgu(value);
        return this;
      }
      public Builder clearTgu() { copyOnWrite();
        instance.clearTgu();
        return this;
      }

      @java.lang.Override
      public boolean hasSon() {
        return instance.hasSon();
      }
      @java.lang.Override
      public com.google.protobuf.Timestamp getSon() {
        return instance.getSon();
      }
      public Builder setSon(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.setSon(value);
        return this;
        }
      public Builder setSon(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setSon(builderForValue.build());
        return this;
      }
      public Builder mergeSon(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.mergeSon(value);
        return this;
      }
      public Builder clearSon() { copyOnWrite();
        instance.clearSon();
        return this;
      }

      @java.lang.Override
      public boolean hasSoff() {
        return instance.hasSoff();
      }
      @java.lang.Override
      public com.google.protobuf.Timestamp getSoff() {
        return instance.getSoff();
      }
      public Builder setSoff(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.setSoff(value);
        return this;
        }
      public Builder setSoff(
          com.google.protobuf.Timestamp.Builder builderForValue) {
        copyOnWrite();
        instance.setSoff(builderForValue.build());
        return this;
      }
      public Builder mergeSoff(com.google.protobuf.Timestamp value) {
        copyOnWrite();
        instance.mergeSoff(value);
        return this;
      }
      public Builder clearSoff() { copyOnWrite();
        instance.clearSoff();
        return this;
      }

      @java.lang.Override
      public boolean hasTst() {
        return instance.hasTst();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getTst() {
        return instance.getTst();
      }
      public Builder setTst(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setTst(value);
        return this;
        }
      public Builder setTst(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setTst(builderForValue.build());
        return this;
      }
      public Builder mergeTst(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeTst(value);
        return this;
      }
      public Builder clearTst() { copyOnWrite();
        instance.clearTst();
        return this;
      }

      @java.lang.Override
      public boolean hasTib() {
        return instance.hasTib();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getTib() {
        return instance.getTib();
      }
      public Builder setTib(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setTib(value);
        return this;
        }
      public Builder setTib(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setTib(builderForValue.build());
        return this;
      }
      public Builder mergeTib(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeTib(value);
        return this;
      }
      public Builder clearTib() { copyOnWrite();
        instance.clearTib();
        return this;
      }

      @java.lang.Override
      public double getSleepEfficiency() {
        return instance.getSleepEfficiency();
      }
      public Builder setSleepEfficiency(double value) {
        copyOnWrite();
        instance.setSleepEfficiency(value);
        return this;
      }
      public Builder clearSleepEfficiency() {
        copyOnWrite();
        instance.clearSleepEfficiency();
        return this;
      }

      @java.lang.Override
      public int getSleepScore() {
        return instance.getSleepScore();
      }
      public Builder setSleepScore(int value) {
        copyOnWrite();
        instance.setSleepScore(value);
        return this;
      }
      public Builder clearSleepScore() {
        copyOnWrite();
        instance.clearSleepScore();
        return this;
      }

      @java.lang.Override
      public boolean hasSol() {
        return instance.hasSol();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getSol() {
        return instance.getSol();
      }
      public Builder setSol(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setSol(value);
        return this;
        }
      public Builder setSol(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setSol(builderForValue.build());
        return this;
      }
      public Builder mergeSol(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeSol(value);
        return this;
      }
      public Builder clearSol() { copyOnWrite();
        instance.clearSol();
        return this;
      }

      @java.lang.Override
      public boolean hasOffBedDuration() {
        return instance.hasOffBedDuration();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getOffBedDuration() {
        return instance.getOffBedDuration();
      }
      public Builder setOffBedDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setOffBedDuration(value);
        return this;
        }
      public Builder setOffBedDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setOffBedDuration(builderForValue.build());
        return this;
      }
      public Builder mergeOffBedDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeOffBedDuration(value);
        return this;
      }
      public Builder clearOffBedDuration() { copyOnWrite();
        instance.clearOffBedDuration();
        return this;
      }

      @java.lang.Override
      public int getOffBedCount() {
        return instance.getOffBedCount();
      }
      public Builder setOffBedCount(int value) {
        copyOnWrite();
        instance.setOffBedCount(value);
        return this;
      }
      public Builder clearOffBedCount() {
        copyOnWrite();
        instance.clearOffBedCount();
        return this;
      }

      @java.lang.Override
      public boolean hasRemSleepDuration() {
        return instance.hasRemSleepDuration();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getRemSleepDuration() {
        return instance.getRemSleepDuration();
      }
      public Builder setRemSleepDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setRemSleepDuration(value);
        return this;
        }
      public Builder setRemSleepDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setRemSleepDuration(builderForValue.build());
        return this;
      }
      public Builder mergeRemSleepDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeRemSleepDuration(value);
        return this;
      }
      public Builder clearRemSleepDuration() { copyOnWrite();
        instance.clearRemSleepDuration();
        return this;
      }

      @java.lang.Override
      public boolean hasCoreSleepDuration() {
        return instance.hasCoreSleepDuration();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getCoreSleepDuration() {
        return instance.getCoreSleepDuration();
      }
      public Builder setCoreSleepDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setCoreSleepDuration(value);
        return this;
        }
      public Builder setCoreSleepDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setCoreSleepDuration(builderForValue.build());
        return this;
      }
      public Builder mergeCoreSleepDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeCoreSleepDuration(value);
        return this;
      }
      public Builder clearCoreSleepDuration() { copyOnWrite();
        instance.clearCoreSleepDuration();
        return this;
      }

      @java.lang.Override
      public boolean hasDeepSleepDuration() {
        return instance.hasDeepSleepDuration();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getDeepSleepDuration() {
        return instance.getDeepSleepDuration();
      }
      public Builder setDeepSleepDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setDeepSleepDuration(value);
        return this;
        }
      public Builder setDeepSleepDuration(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setDeepSleepDuration(builderForValue.build());
        return this;
      }
      public Builder mergeDeepSleepDuration(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeDeepSleepDuration(value);
        return this;
      }
      public Builder clearDeepSleepDuration() { copyOnWrite();
        instance.clearDeepSleepDuration();
        return this;
      }

      @java.lang.Override
      public int getAw() {
        return instance.getAw();
      }
      public Builder setAw(int value) {
        copyOnWrite();
        instance.setAw(value);
        return this;
      }
      public Builder clearAw() {
        copyOnWrite();
        instance.clearAw();
        return this;
      }

      @java.lang.Override
      public boolean hasWaso() {
        return instance.hasWaso();
      }
      @java.lang.Override
      public com.google.protobuf.Duration getWaso() {
        return instance.getWaso();
      }
      public Builder setWaso(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.setWaso(value);
        return this;
        }
      public Builder setWaso(
          com.google.protobuf.Duration.Builder builderForValue) {
        copyOnWrite();
        instance.setWaso(builderForValue.build());
        return this;
      }
      public Builder mergeWaso(com.google.protobuf.Duration value) {
        copyOnWrite();
        instance.mergeWaso(value);
        return this;
      }
      public Builder clearWaso() { copyOnWrite();
        instance.clearWaso();
        return this;
      }

      @java.lang.Override
      public java.util.List<elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage> getSleepStagesList() {
        return java.util.Collections.unmodifiableList(
            instance.getSleepStagesList());
      }
      @java.lang.Override
      public int getSleepStagesCount() {
        return instance.getSleepStagesCount();
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage getSleepStages(int index) {
        return instance.getSleepStages(index);
      }
      public Builder setSleepStages(
          int index, elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage value) {
        copyOnWrite();
        instance.setSleepStages(index, value);
        return this;
      }
      public Builder setSleepStages(
          int index, elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage.Builder builderForValue) {
        copyOnWrite();
        instance.setSleepStages(index,
            builderForValue.build());
        return this;
      }
      public Builder addSleepStages(elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage value) {
        copyOnWrite();
        instance.addSleepStages(value);
        return this;
      }
      public Builder addSleepStages(
          int index, elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage value) {
        copyOnWrite();
        instance.addSleepStages(index, value);
        return this;
      }
      public Builder addSleepStages(
          elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage.Builder builderForValue) {
        copyOnWrite();
        instance.addSleepStages(builderForValue.build());
        return this;
      }
      public Builder addSleepStages(
          int index, elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage.Builder builderForValue) {
        copyOnWrite();
        instance.addSleepStages(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllSleepStages(
          java.lang.Iterable<? extends elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage> values) {
        copyOnWrite();
        instance.addAllSleepStages(values);
        return this;
      }
      public Builder clearSleepStages() {
        copyOnWrite();
        instance.clearSleepStages();
        return this;
      }
      public Builder removeSleepStages(int index) {
        copyOnWrite();
        instance.removeSleepStages(index);
        return this;
      }

      @java.lang.Override
      public int getSleepConsistencyValue() {
        return instance.getSleepConsistencyValue();
      }
      public Builder setSleepConsistencyValue(int value) {
        copyOnWrite();
        instance.setSleepConsistencyValue(value);
        return this;
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Consistency getSleepConsistency() {
        return instance.getSleepConsistency();
      }
      public Builder setSleepConsistency(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.Consistency value) {
        copyOnWrite();
        instance.setSleepConsistency(value);
        return this;
      }
      public Builder clearSleepConsistency() {
        copyOnWrite();
        instance.clearSleepConsistency();
        return this;
      }

      @java.lang.Override
      public boolean hasHeartRateData() {
        return instance.hasHeartRateData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData getHeartRateData() {
        return instance.getHeartRateData();
      }
      public Builder setHeartRateData(elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData value) {
        copyOnWrite();
        instance.setHeartRateData(value);
        return this;
        }
      public Builder setHeartRateData(
          elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData.Builder builderForValue) {
        copyOnWrite();
        instance.setHeartRateData(builderForValue.build());
        return this;
      }
      public Builder mergeHeartRateData(elvovio.sleepal_app.heart_rate.v2.HeartRate.HeartRateData value) {
        copyOnWrite();
        instance.mergeHeartRateData(value);
        return this;
      }
      public Builder clearHeartRateData() { copyOnWrite();
        instance.clearHeartRateData();
        return this;
      }

      @java.lang.Override
      public boolean hasRespiratoryRateData() {
        return instance.hasRespiratoryRateData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData getRespiratoryRateData() {
        return instance.getRespiratoryRateData();
      }
      public Builder setRespiratoryRateData(elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData value) {
        copyOnWrite();
        instance.setRespiratoryRateData(value);
        return this;
        }
      public Builder setRespiratoryRateData(
          elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData.Builder builderForValue) {
        copyOnWrite();
        instance.setRespiratoryRateData(builderForValue.build());
        return this;
      }
      public Builder mergeRespiratoryRateData(elvovio.sleepal_app.respiratory_rate.v2.RespiratoryRate.RespiratoryRateData value) {
        copyOnWrite();
        instance.mergeRespiratoryRateData(value);
        return this;
      }
      public Builder clearRespiratoryRateData() { copyOnWrite();
        instance.clearRespiratoryRateData();
        return this;
      }

      @java.lang.Override
      public boolean hasHrvData() {
        return instance.hasHrvData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.hrv.v2.Hrv.HrvData getHrvData() {
        return instance.getHrvData();
      }
      public Builder setHrvData(elvovio.sleepal_app.hrv.v2.Hrv.HrvData value) {
        copyOnWrite();
        instance.setHrvData(value);
        return this;
        }
      public Builder setHrvData(
          elvovio.sleepal_app.hrv.v2.Hrv.HrvData.Builder builderForValue) {
        copyOnWrite();
        instance.setHrvData(builderForValue.build());
        return this;
      }
      public Builder mergeHrvData(elvovio.sleepal_app.hrv.v2.Hrv.HrvData value) {
        copyOnWrite();
        instance.mergeHrvData(value);
        return this;
      }
      public Builder clearHrvData() { copyOnWrite();
        instance.clearHrvData();
        return this;
      }

      @java.lang.Override
      public boolean hasSleepPostureData() {
        return instance.hasSleepPostureData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData getSleepPostureData() {
        return instance.getSleepPostureData();
      }
      public Builder setSleepPostureData(elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData value) {
        copyOnWrite();
        instance.setSleepPostureData(value);
        return this;
        }
      public Builder setSleepPostureData(
          elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData.Builder builderForValue) {
        copyOnWrite();
        instance.setSleepPostureData(builderForValue.build());
        return this;
      }
      public Builder mergeSleepPostureData(elvovio.sleepal_app.sleep_posture.v1.SleepPostureOuterClass.SleepPostureData value) {
        copyOnWrite();
        instance.mergeSleepPostureData(value);
        return this;
      }
      public Builder clearSleepPostureData() { copyOnWrite();
        instance.clearSleepPostureData();
        return this;
      }

      @java.lang.Override
      public boolean hasBdiData() {
        return instance.hasBdiData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.bdi.v1.Bdi.BdiData getBdiData() {
        return instance.getBdiData();
      }
      public Builder setBdiData(elvovio.sleepal_app.bdi.v1.Bdi.BdiData value) {
        copyOnWrite();
        instance.setBdiData(value);
        return this;
        }
      public Builder setBdiData(
          elvovio.sleepal_app.bdi.v1.Bdi.BdiData.Builder builderForValue) {
        copyOnWrite();
        instance.setBdiData(builderForValue.build());
        return this;
      }
      public Builder mergeBdiData(elvovio.sleepal_app.bdi.v1.Bdi.BdiData value) {
        copyOnWrite();
        instance.mergeBdiData(value);
        return this;
      }
      public Builder clearBdiData() { copyOnWrite();
        instance.clearBdiData();
        return this;
      }

      @java.lang.Override
      public boolean hasSnoreData() {
        return instance.hasSnoreData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData getSnoreData() {
        return instance.getSnoreData();
      }
      public Builder setSnoreData(elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData value) {
        copyOnWrite();
        instance.setSnoreData(value);
        return this;
        }
      public Builder setSnoreData(
          elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData.Builder builderForValue) {
        copyOnWrite();
        instance.setSnoreData(builderForValue.build());
        return this;
      }
      public Builder mergeSnoreData(elvovio.sleepal_app.snore.v1.SnoreOuterClass.SnoreData value) {
        copyOnWrite();
        instance.mergeSnoreData(value);
        return this;
      }
      public Builder clearSnoreData() { copyOnWrite();
        instance.clearSnoreData();
        return this;
      }

      @java.lang.Override
      public boolean hasTemperatureData() {
        return instance.hasTemperatureData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData getTemperatureData() {
        return instance.getTemperatureData();
      }
      public Builder setTemperatureData(elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData value) {
        copyOnWrite();
        instance.setTemperatureData(value);
        return this;
        }
      public Builder setTemperatureData(
          elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.Builder builderForValue) {
        copyOnWrite();
        instance.setTemperatureData(builderForValue.build());
        return this;
      }
      public Builder mergeTemperatureData(elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData value) {
        copyOnWrite();
        instance.mergeTemperatureData(value);
        return this;
      }
      public Builder clearTemperatureData() { copyOnWrite();
        instance.clearTemperatureData();
        return this;
      }

      @java.lang.Override
      public boolean hasRelativeHumidityData() {
        return instance.hasRelativeHumidityData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData getRelativeHumidityData() {
        return instance.getRelativeHumidityData();
      }
      public Builder setRelativeHumidityData(elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData value) {
        copyOnWrite();
        instance.setRelativeHumidityData(value);
        return this;
        }
      public Builder setRelativeHumidityData(
          elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData.Builder builderForValue) {
        copyOnWrite();
        instance.setRelativeHumidityData(builderForValue.build());
        return this;
      }
      public Builder mergeRelativeHumidityData(elvovio.sleepal_app.relative_humidity.v1.RelativeHumidity.RelativeHumidityData value) {
        copyOnWrite();
        instance.mergeRelativeHumidityData(value);
        return this;
      }
      public Builder clearRelativeHumidityData() { copyOnWrite();
        instance.clearRelativeHumidityData();
        return this;
      }

      @java.lang.Override
      public boolean hasNoiseData() {
        return instance.hasNoiseData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.noise.v1.Noise.NoiseData getNoiseData() {
        return instance.getNoiseData();
      }
      public Builder setNoiseData(elvovio.sleepal_app.noise.v1.Noise.NoiseData value) {
        copyOnWrite();
        instance.setNoiseData(value);
        return this;
        }
      public Builder setNoiseData(
          elvovio.sleepal_app.noise.v1.Noise.NoiseData.Builder builderForValue) {
        copyOnWrite();
        instance.setNoiseData(builderForValue.build());
        return this;
      }
      public Builder mergeNoiseData(elvovio.sleepal_app.noise.v1.Noise.NoiseData value) {
        copyOnWrite();
        instance.mergeNoiseData(value);
        return this;
      }
      public Builder clearNoiseData() { copyOnWrite();
        instance.clearNoiseData();
        return this;
      }

      @java.lang.Override
      public boolean hasBrightnessData() {
        return instance.hasBrightnessData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData getBrightnessData() {
        return instance.getBrightnessData();
      }
      public Builder setBrightnessData(elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData value) {
        copyOnWrite();
        instance.setBrightnessData(value);
        return this;
        }
      public Builder setBrightnessData(
          elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData.Builder builderForValue) {
        copyOnWrite();
        instance.setBrightnessData(builderForValue.build());
        return this;
      }
      public Builder mergeBrightnessData(elvovio.sleepal_app.brightness.v1.Brightness.BrightnessData value) {
        copyOnWrite();
        instance.mergeBrightnessData(value);
        return this;
      }
      public Builder clearBrightnessData() { copyOnWrite();
        instance.clearBrightnessData();
        return this;
      }

      @java.lang.Override
      public boolean hasRarData() {
        return instance.hasRarData();
      }
      @java.lang.Override
      public elvovio.sleepal_app.rar.v1.Rar.RarData getRarData() {
        return instance.getRarData();
      }
      public Builder setRarData(elvovio.sleepal_app.rar.v1.Rar.RarData value) {
        copyOnWrite();
        instance.setRarData(value);
        return this;
        }
      public Builder setRarData(
          elvovio.sleepal_app.rar.v1.Rar.RarData.Builder builderForValue) {
        copyOnWrite();
        instance.setRarData(builderForValue.build());
        return this;
      }
      public Builder mergeRarData(elvovio.sleepal_app.rar.v1.Rar.RarData value) {
        copyOnWrite();
        instance.mergeRarData(value);
        return this;
      }
      public Builder clearRarData() { copyOnWrite();
        instance.clearRarData();
        return this;
      }

      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      @java.lang.Override
      public java.util.List<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable> getUnavailableDataList() {
        return java.util.Collections.unmodifiableList(
            instance.getUnavailableDataList());
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      @java.lang.Override
      public int getUnavailableDataCount() {
        return instance.getUnavailableDataCount();
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      @java.lang.Override
      public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable getUnavailableData(int index) {
        return instance.getUnavailableData(index);
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      public Builder setUnavailableData(
          int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable value) {
        copyOnWrite();
        instance.setUnavailableData(index, value);
        return this;
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      public Builder setUnavailableData(
          int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable.Builder builderForValue) {
        copyOnWrite();
        instance.setUnavailableData(index,
            builderForValue.build());
        return this;
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      public Builder addUnavailableData(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable value) {
        copyOnWrite();
        instance.addUnavailableData(value);
        return this;
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      public Builder addUnavailableData(
          int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable value) {
        copyOnWrite();
        instance.addUnavailableData(index, value);
        return this;
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      public Builder addUnavailableData(
          elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable.Builder builderForValue) {
        copyOnWrite();
        instance.addUnavailableData(builderForValue.build());
        return this;
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      public Builder addUnavailableData(
          int index, elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable.Builder builderForValue) {
        copyOnWrite();
        instance.addUnavailableData(index,
            builderForValue.build());
        return this;
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      public Builder addAllUnavailableData(
          java.lang.Iterable<? extends elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable> values) {
        copyOnWrite();
        instance.addAllUnavailableData(values);
        return this;
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      public Builder clearUnavailableData() {
        copyOnWrite();
        instance.clearUnavailableData();
        return this;
      }
      /**
       * 标记不满足某些条件情况下, 缺失的数据
       */
      public Builder removeUnavailableData(int index) {
        copyOnWrite();
        instance.removeUnavailableData(index);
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
          return new elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "tbt_",
              "tgu_",
              "son_",
              "soff_",
              "tst_",
              "tib_",
              "sleepEfficiency_",
              "sleepScore_",
              "sol_",
              "offBedDuration_",
              "offBedCount_",
              "remSleepDuration_",
              "coreSleepDuration_",
              "deepSleepDuration_",
              "aw_",
              "waso_",
              "sleepStages_",
              elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass.SleepStage.class,
              "sleepConsistency_",
              "heartRateData_",
              "respiratoryRateData_",
              "hrvData_",
              "sleepPostureData_",
              "bdiData_",
              "snoreData_",
              "temperatureData_",
              "relativeHumidityData_",
              "noiseData_",
              "brightnessData_",
              "rarData_",
              "unavailableData_",
              elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable.class,
            };
            java.lang.String info =
                "\u0000\u001e\u0000\u0001\u0001\u001e\u001e\u0000\u0002\u0000\u0001\t\u0002\t\u0003\t" +
                "\u0004\t\u0005\t\u0006\t\u0007\u0000\b\u0004\t\t\n\t\u000b\u0004\f\t\r\t\u000e\t\u000f" +
                "\u0004\u0010\t\u0011\u001b\u0012\f\u0013\u1009\u0000\u0014\u1009\u0001\u0015\u1009" +
                "\u0002\u0016\u1009\u0003\u0017\u1009\u0004\u0018\u1009\u0005\u0019\u1009\u0006\u001a" +
                "\u1009\u0007\u001b\u1009\b\u001c\u1009\t\u001d\u1009\n\u001e\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData> parser = PARSER;
          if (parser == null) {
            synchronized (elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData>(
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


    private static final elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData DEFAULT_INSTANCE;
    static {
      ReportData defaultInstance = new ReportData();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ReportData.class, defaultInstance);
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ReportData> PARSER;

    public static com.google.protobuf.Parser<ReportData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ReportDataUnavailableOrBuilder extends
      MessageLiteOrBuilder {

    int getDataTypeValue();
    elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.UnavailableDataType getDataType();

    int getReasonValue();
    elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.DataUnavailableReason getReason();
  }
  public  static final class ReportDataUnavailable extends
      GeneratedMessageLite<
          ReportDataUnavailable, ReportDataUnavailable.Builder> implements
      ReportDataUnavailableOrBuilder {
    private ReportDataUnavailable() {
    }
    public static final int DATA_TYPE_FIELD_NUMBER = 1;
    private int dataType_;
    @java.lang.Override
    public int getDataTypeValue() {
      return dataType_;
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.UnavailableDataType getDataType() {
      elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.UnavailableDataType result = elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.UnavailableDataType.forNumber(dataType_);
      return result == null ? elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.UnavailableDataType.UNRECOGNIZED : result;
    }
    private void setDataTypeValue(int value) {
        dataType_ = value;
    }
    private void setDataType(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.UnavailableDataType value) {
      dataType_ = value.getNumber();
      
    }
    private void clearDataType() {
      
      dataType_ = 0;
    }

    public static final int REASON_FIELD_NUMBER = 2;
    private int reason_;
    @java.lang.Override
    public int getReasonValue() {
      return reason_;
    }
    @java.lang.Override
    public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.DataUnavailableReason getReason() {
      elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.DataUnavailableReason result = elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.DataUnavailableReason.forNumber(reason_);
      return result == null ? elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.DataUnavailableReason.UNRECOGNIZED : result;
    }
    private void setReasonValue(int value) {
        reason_ = value;
    }
    private void setReason(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.DataUnavailableReason value) {
      reason_ = value.getNumber();
      
    }
    private void clearReason() {
      
      reason_ = 0;
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable, Builder> implements
        elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailableOrBuilder {
      // Construct using elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getDataTypeValue() {
        return instance.getDataTypeValue();
      }
      public Builder setDataTypeValue(int value) {
        copyOnWrite();
        instance.setDataTypeValue(value);
        return this;
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.UnavailableDataType getDataType() {
        return instance.getDataType();
      }
      public Builder setDataType(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.UnavailableDataType value) {
        copyOnWrite();
        instance.setDataType(value);
        return this;
      }
      public Builder clearDataType() {
        copyOnWrite();
        instance.clearDataType();
        return this;
      }

      @java.lang.Override
      public int getReasonValue() {
        return instance.getReasonValue();
      }
      public Builder setReasonValue(int value) {
        copyOnWrite();
        instance.setReasonValue(value);
        return this;
      }
      @java.lang.Override
      public elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.DataUnavailableReason getReason() {
        return instance.getReason();
      }
      public Builder setReason(elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.DataUnavailableReason value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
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
          return new elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "dataType_",
              "reason_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable> parser = PARSER;
          if (parser == null) {
            synchronized (elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable>(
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


    private static final elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable DEFAULT_INSTANCE;
    static {
      ReportDataUnavailable defaultInstance = new ReportDataUnavailable();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ReportDataUnavailable.class, defaultInstance);
    }

    public static elvovio.sleepal_app.sleep_report.v2.ReportOuterClass.ReportDataUnavailable getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ReportDataUnavailable> PARSER;

    public static com.google.protobuf.Parser<ReportDataUnavailable> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public enum GenerationMode
      implements com.google.protobuf.Internal.EnumLite {
    GENERATION_MODE_UNSPECIFIED(0),
    GENERATION_MODE_AUTO(1),
    GENERATION_MODE_MANUAL(2),
    GENERATION_MODE_SWITCH_SLEEP_SCENARIO(3),
    UNRECOGNIZED(-1),
    ;

    public static final int GENERATION_MODE_UNSPECIFIED_VALUE = 0;
    public static final int GENERATION_MODE_AUTO_VALUE = 1;
    public static final int GENERATION_MODE_MANUAL_VALUE = 2;
    public static final int GENERATION_MODE_SWITCH_SLEEP_SCENARIO_VALUE = 3;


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
    public static GenerationMode valueOf(int value) {
      return forNumber(value);
    }

    public static GenerationMode forNumber(int value) {
      switch (value) {
        case 0: return GENERATION_MODE_UNSPECIFIED;
        case 1: return GENERATION_MODE_AUTO;
        case 2: return GENERATION_MODE_MANUAL;
        case 3: return GENERATION_MODE_SWITCH_SLEEP_SCENARIO;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GenerationMode>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GenerationMode> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GenerationMode>() {
            @java.lang.Override
            public GenerationMode findValueByNumber(int number) {
              return GenerationMode.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return GenerationModeVerifier.INSTANCE;
    }

    public static final class GenerationModeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GenerationModeVerifier();
            private GenerationModeVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return GenerationMode.forNumber(number) != null;
            }
          };

    private final int value;

    private GenerationMode(int value) {
      this.value = value;
    }

  }

  public enum Consistency
      implements com.google.protobuf.Internal.EnumLite {
    CONSISTENCY_UNSPECIFIED(0),
    CONSISTENCY_EXCELLENT(1),
    CONSISTENCY_GOOD(2),
    CONSISTENCY_BAD(3),
    CONSISTENCY_WORST(4),
    UNRECOGNIZED(-1),
    ;

    public static final int CONSISTENCY_UNSPECIFIED_VALUE = 0;
    public static final int CONSISTENCY_EXCELLENT_VALUE = 1;
    public static final int CONSISTENCY_GOOD_VALUE = 2;
    public static final int CONSISTENCY_BAD_VALUE = 3;
    public static final int CONSISTENCY_WORST_VALUE = 4;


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
    public static Consistency valueOf(int value) {
      return forNumber(value);
    }

    public static Consistency forNumber(int value) {
      switch (value) {
        case 0: return CONSISTENCY_UNSPECIFIED;
        case 1: return CONSISTENCY_EXCELLENT;
        case 2: return CONSISTENCY_GOOD;
        case 3: return CONSISTENCY_BAD;
        case 4: return CONSISTENCY_WORST;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Consistency>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Consistency> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Consistency>() {
            @java.lang.Override
            public Consistency findValueByNumber(int number) {
              return Consistency.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ConsistencyVerifier.INSTANCE;
    }

    public static final class ConsistencyVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ConsistencyVerifier();
            private ConsistencyVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return Consistency.forNumber(number) != null;
            }
          };

    private final int value;

    private Consistency(int value) {
      this.value = value;
    }

  }

  public enum UnavailableDataType
      implements com.google.protobuf.Internal.EnumLite {
    UNAVAILABLE_DATA_TYPE_UNSPECIFIED(0),
    UNAVAILABLE_DATA_TYPE_SLEEP_STAGES(1),
    UNAVAILABLE_DATA_TYPE_SNORE_DATA(2),
    UNAVAILABLE_DATA_TYPE_SLEEP_POSTURE_DATA(3),
    UNAVAILABLE_DATA_TYPE_SLEEP_POSTURE_BDI(4),
    UNRECOGNIZED(-1),
    ;

    public static final int UNAVAILABLE_DATA_TYPE_UNSPECIFIED_VALUE = 0;
    public static final int UNAVAILABLE_DATA_TYPE_SLEEP_STAGES_VALUE = 1;
    public static final int UNAVAILABLE_DATA_TYPE_SNORE_DATA_VALUE = 2;
    public static final int UNAVAILABLE_DATA_TYPE_SLEEP_POSTURE_DATA_VALUE = 3;
    public static final int UNAVAILABLE_DATA_TYPE_SLEEP_POSTURE_BDI_VALUE = 4;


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
    public static UnavailableDataType valueOf(int value) {
      return forNumber(value);
    }

    public static UnavailableDataType forNumber(int value) {
      switch (value) {
        case 0: return UNAVAILABLE_DATA_TYPE_UNSPECIFIED;
        case 1: return UNAVAILABLE_DATA_TYPE_SLEEP_STAGES;
        case 2: return UNAVAILABLE_DATA_TYPE_SNORE_DATA;
        case 3: return UNAVAILABLE_DATA_TYPE_SLEEP_POSTURE_DATA;
        case 4: return UNAVAILABLE_DATA_TYPE_SLEEP_POSTURE_BDI;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<UnavailableDataType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        UnavailableDataType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<UnavailableDataType>() {
            @java.lang.Override
            public UnavailableDataType findValueByNumber(int number) {
              return UnavailableDataType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return UnavailableDataTypeVerifier.INSTANCE;
    }

    public static final class UnavailableDataTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new UnavailableDataTypeVerifier();
            private UnavailableDataTypeVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return UnavailableDataType.forNumber(number) != null;
            }
          };

    private final int value;

    private UnavailableDataType(int value) {
      this.value = value;
    }

  }

  public enum DataUnavailableReason
      implements com.google.protobuf.Internal.EnumLite {
    DATA_UNAVAILABLE_REASON_UNSPECIFIED(0),
    DATA_UNAVAILABLE_REASON_MEMBERSHIP_REQUIRED(1),
    UNRECOGNIZED(-1),
    ;

    public static final int DATA_UNAVAILABLE_REASON_UNSPECIFIED_VALUE = 0;
    public static final int DATA_UNAVAILABLE_REASON_MEMBERSHIP_REQUIRED_VALUE = 1;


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
    public static DataUnavailableReason valueOf(int value) {
      return forNumber(value);
    }

    public static DataUnavailableReason forNumber(int value) {
      switch (value) {
        case 0: return DATA_UNAVAILABLE_REASON_UNSPECIFIED;
        case 1: return DATA_UNAVAILABLE_REASON_MEMBERSHIP_REQUIRED;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DataUnavailableReason>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        DataUnavailableReason> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DataUnavailableReason>() {
            @java.lang.Override
            public DataUnavailableReason findValueByNumber(int number) {
              return DataUnavailableReason.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return DataUnavailableReasonVerifier.INSTANCE;
    }

    public static final class DataUnavailableReasonVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new DataUnavailableReasonVerifier();
            private DataUnavailableReasonVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return DataUnavailableReason.forNumber(number) != null;
            }
          };

    private final int value;

    private DataUnavailableReason(int value) {
      this.value = value;
    }

  }

  public enum Emotion
      implements com.google.protobuf.Internal.EnumLite {
    EMOTION_UNSPECIFIED(0),
    EMOTION_GOOD(1),
    EMOTION_NORMAL(2),
    EMOTION_BAD(3),
    UNRECOGNIZED(-1),
    ;

    public static final int EMOTION_UNSPECIFIED_VALUE = 0;
    public static final int EMOTION_GOOD_VALUE = 1;
    public static final int EMOTION_NORMAL_VALUE = 2;
    public static final int EMOTION_BAD_VALUE = 3;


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
    public static Emotion valueOf(int value) {
      return forNumber(value);
    }

    public static Emotion forNumber(int value) {
      switch (value) {
        case 0: return EMOTION_UNSPECIFIED;
        case 1: return EMOTION_GOOD;
        case 2: return EMOTION_NORMAL;
        case 3: return EMOTION_BAD;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Emotion>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Emotion> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Emotion>() {
            @java.lang.Override
            public Emotion findValueByNumber(int number) {
              return Emotion.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return EmotionVerifier.INSTANCE;
    }

    public static final class EmotionVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new EmotionVerifier();
            private EmotionVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return Emotion.forNumber(number) != null;
            }
          };

    private final int value;

    private Emotion(int value) {
      this.value = value;
    }

  }
}

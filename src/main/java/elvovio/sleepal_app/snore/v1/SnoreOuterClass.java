package elvovio.sleepal_app.snore.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Duration;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.type.Interval;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class SnoreOuterClass {
   private SnoreOuterClass() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class Snore extends GeneratedMessageLite<SnoreOuterClass.Snore, SnoreOuterClass.Snore.Builder> implements SnoreOuterClass.SnoreOrBuilder {
      public static final int TIME_RANGE_FIELD_NUMBER = 1;
      private Interval timeRange_;
      public static final int SNORE_TYPE_FIELD_NUMBER = 2;
      private int snoreType_;
      private static final SnoreOuterClass.Snore DEFAULT_INSTANCE = new SnoreOuterClass.Snore();
      private static volatile Parser<SnoreOuterClass.Snore> PARSER;

      private Snore() {
      }

      @Override
      public boolean hasTimeRange() {
         return this.timeRange_ != null;
      }

      @Override
      public Interval getTimeRange() {
         return this.timeRange_ == null ? Interval.getDefaultInstance() : this.timeRange_;
      }

      private void setTimeRange(Interval value) {
         value.getClass();
         this.timeRange_ = value;
      }

      private void mergeTimeRange(Interval value) {
         value.getClass();
         if (this.timeRange_ != null && this.timeRange_ != Interval.getDefaultInstance()) {
            this.timeRange_ = Interval.newBuilder(this.timeRange_).mergeFrom(value).buildPartial();
         } else {
            this.timeRange_ = value;
         }

      }

      private void clearTimeRange() {
         this.timeRange_ = null;
      }

      @Override
      public int getSnoreTypeValue() {
         return this.snoreType_;
      }

      @Override
      public SnoreType getSnoreType() {
         SnoreType result = SnoreType.forNumber(this.snoreType_);
         return result == null ? SnoreType.UNRECOGNIZED : result;
      }

      private void setSnoreTypeValue(int value) {
         this.snoreType_ = value;
      }

      private void setSnoreType(SnoreType value) {
         this.snoreType_ = value.getNumber();
      }

      private void clearSnoreType() {
         this.snoreType_ = 0;
      }

      public static SnoreOuterClass.Snore parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SnoreOuterClass.Snore parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SnoreOuterClass.Snore parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SnoreOuterClass.Snore parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SnoreOuterClass.Snore parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SnoreOuterClass.Snore parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SnoreOuterClass.Snore parseFrom(InputStream input) throws IOException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static SnoreOuterClass.Snore parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SnoreOuterClass.Snore parseDelimitedFrom(InputStream input) throws IOException {
         return (SnoreOuterClass.Snore)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static SnoreOuterClass.Snore parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SnoreOuterClass.Snore)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SnoreOuterClass.Snore parseFrom(CodedInputStream input) throws IOException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static SnoreOuterClass.Snore parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SnoreOuterClass.Snore)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SnoreOuterClass.Snore.Builder newBuilder() {
         return (SnoreOuterClass.Snore.Builder)((SnoreOuterClass.Snore.Builder)DEFAULT_INSTANCE.createBuilder());
      }

      public static SnoreOuterClass.Snore.Builder newBuilder(SnoreOuterClass.Snore prototype) {
         return (SnoreOuterClass.Snore.Builder)((SnoreOuterClass.Snore.Builder)DEFAULT_INSTANCE.createBuilder(prototype));
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new SnoreOuterClass.Snore();
         case NEW_BUILDER:
            return new SnoreOuterClass.Snore.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"timeRange_", "snoreType_"};
            String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<SnoreOuterClass.Snore> parser = PARSER;
            if (parser == null) {
               synchronized(SnoreOuterClass.Snore.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static SnoreOuterClass.Snore getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SnoreOuterClass.Snore> parser() {
         return (Parser)DEFAULT_INSTANCE.getParserForType();
      }

      static {
         GeneratedMessageLite.registerDefaultInstance(SnoreOuterClass.Snore.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<SnoreOuterClass.Snore, SnoreOuterClass.Snore.Builder> implements SnoreOuterClass.SnoreOrBuilder {
         private Builder() {
            super(SnoreOuterClass.Snore.DEFAULT_INSTANCE);
         }

         @Override
         public boolean hasTimeRange() {
            return ((SnoreOuterClass.Snore)this.instance).hasTimeRange();
         }

         @Override
         public Interval getTimeRange() {
            return ((SnoreOuterClass.Snore)this.instance).getTimeRange();
         }

         public SnoreOuterClass.Snore.Builder setTimeRange(Interval value) {
            this.copyOnWrite();
            ((SnoreOuterClass.Snore)this.instance).setTimeRange(value);
            return this;
         }

         public SnoreOuterClass.Snore.Builder setTimeRange(Interval.Builder builderForValue) {
            this.copyOnWrite();
            ((SnoreOuterClass.Snore)this.instance).setTimeRange((Interval)builderForValue.build());
            return this;
         }

         public SnoreOuterClass.Snore.Builder mergeTimeRange(Interval value) {
            this.copyOnWrite();
            ((SnoreOuterClass.Snore)this.instance).mergeTimeRange(value);
            return this;
         }

         public SnoreOuterClass.Snore.Builder clearTimeRange() {
            this.copyOnWrite();
            ((SnoreOuterClass.Snore)this.instance).clearTimeRange();
            return this;
         }

         @Override
         public int getSnoreTypeValue() {
            return ((SnoreOuterClass.Snore)this.instance).getSnoreTypeValue();
         }

         public SnoreOuterClass.Snore.Builder setSnoreTypeValue(int value) {
            this.copyOnWrite();
            ((SnoreOuterClass.Snore)this.instance).setSnoreTypeValue(value);
            return this;
         }

         @Override
         public SnoreType getSnoreType() {
            return ((SnoreOuterClass.Snore)this.instance).getSnoreType();
         }

         public SnoreOuterClass.Snore.Builder setSnoreType(SnoreType value) {
            this.copyOnWrite();
            ((SnoreOuterClass.Snore)this.instance).setSnoreType(value);
            return this;
         }

         public SnoreOuterClass.Snore.Builder clearSnoreType() {
            this.copyOnWrite();
            ((SnoreOuterClass.Snore)this.instance).clearSnoreType();
            return this;
         }
      }
   }

   public interface SnoreOrBuilder extends MessageLiteOrBuilder {
      boolean hasTimeRange();

      Interval getTimeRange();

      int getSnoreTypeValue();

      SnoreType getSnoreType();
   }

   public static final class SnoreSeries extends GeneratedMessageLite<SnoreOuterClass.SnoreSeries, SnoreOuterClass.SnoreSeries.Builder> implements SnoreOuterClass.SnoreSeriesOrBuilder {
      public static final int SNORE_SERIES_FIELD_NUMBER = 1;
      private Internal.ProtobufList<SnoreOuterClass.Snore> snoreSeries_;
      private static final SnoreOuterClass.SnoreSeries DEFAULT_INSTANCE = new SnoreOuterClass.SnoreSeries();
      private static volatile Parser<SnoreOuterClass.SnoreSeries> PARSER;

      private SnoreSeries() {
         this.snoreSeries_ = emptyProtobufList();
      }

      @Override
      public List<SnoreOuterClass.Snore> getSnoreSeriesList() {
         return this.snoreSeries_;
      }

      public List<? extends SnoreOuterClass.SnoreOrBuilder> getSnoreSeriesOrBuilderList() {
         return this.snoreSeries_;
      }

      @Override
      public int getSnoreSeriesCount() {
         return this.snoreSeries_.size();
      }

      @Override
      public SnoreOuterClass.Snore getSnoreSeries(int index) {
         return (SnoreOuterClass.Snore)this.snoreSeries_.get(index);
      }

      public SnoreOuterClass.SnoreOrBuilder getSnoreSeriesOrBuilder(int index) {
         return (SnoreOuterClass.SnoreOrBuilder)this.snoreSeries_.get(index);
      }

      private void ensureSnoreSeriesIsMutable() {
         Internal.ProtobufList<SnoreOuterClass.Snore> tmp = this.snoreSeries_;
         if (!tmp.isModifiable()) {
            this.snoreSeries_ = GeneratedMessageLite.mutableCopy(tmp);
         }

      }

      private void setSnoreSeries(int index, SnoreOuterClass.Snore value) {
         value.getClass();
         this.ensureSnoreSeriesIsMutable();
         this.snoreSeries_.set(index, value);
      }

      private void addSnoreSeries(SnoreOuterClass.Snore value) {
         value.getClass();
         this.ensureSnoreSeriesIsMutable();
         this.snoreSeries_.add(value);
      }

      private void addSnoreSeries(int index, SnoreOuterClass.Snore value) {
         value.getClass();
         this.ensureSnoreSeriesIsMutable();
         this.snoreSeries_.add(index, value);
      }

      private void addAllSnoreSeries(Iterable<? extends SnoreOuterClass.Snore> values) {
         this.ensureSnoreSeriesIsMutable();
         addAll(values, this.snoreSeries_);
      }

      private void clearSnoreSeries() {
         this.snoreSeries_ = emptyProtobufList();
      }

      private void removeSnoreSeries(int index) {
         this.ensureSnoreSeriesIsMutable();
         this.snoreSeries_.remove(index);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(InputStream input) throws IOException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreSeries parseDelimitedFrom(InputStream input) throws IOException {
         return (SnoreOuterClass.SnoreSeries)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static SnoreOuterClass.SnoreSeries parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SnoreOuterClass.SnoreSeries)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(CodedInputStream input) throws IOException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static SnoreOuterClass.SnoreSeries parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SnoreOuterClass.SnoreSeries)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreSeries.Builder newBuilder() {
         return (SnoreOuterClass.SnoreSeries.Builder)((SnoreOuterClass.SnoreSeries.Builder)DEFAULT_INSTANCE.createBuilder());
      }

      public static SnoreOuterClass.SnoreSeries.Builder newBuilder(SnoreOuterClass.SnoreSeries prototype) {
         return (SnoreOuterClass.SnoreSeries.Builder)((SnoreOuterClass.SnoreSeries.Builder)DEFAULT_INSTANCE.createBuilder(prototype));
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new SnoreOuterClass.SnoreSeries();
         case NEW_BUILDER:
            return new SnoreOuterClass.SnoreSeries.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"snoreSeries_", SnoreOuterClass.Snore.class};
            String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<SnoreOuterClass.SnoreSeries> parser = PARSER;
            if (parser == null) {
               synchronized(SnoreOuterClass.SnoreSeries.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static SnoreOuterClass.SnoreSeries getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SnoreOuterClass.SnoreSeries> parser() {
         return (Parser)DEFAULT_INSTANCE.getParserForType();
      }

      static {
         GeneratedMessageLite.registerDefaultInstance(SnoreOuterClass.SnoreSeries.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<SnoreOuterClass.SnoreSeries, SnoreOuterClass.SnoreSeries.Builder> implements SnoreOuterClass.SnoreSeriesOrBuilder {
         private Builder() {
            super(SnoreOuterClass.SnoreSeries.DEFAULT_INSTANCE);
         }

         @Override
         public List<SnoreOuterClass.Snore> getSnoreSeriesList() {
            return Collections.unmodifiableList(((SnoreOuterClass.SnoreSeries)this.instance).getSnoreSeriesList());
         }

         @Override
         public int getSnoreSeriesCount() {
            return ((SnoreOuterClass.SnoreSeries)this.instance).getSnoreSeriesCount();
         }

         @Override
         public SnoreOuterClass.Snore getSnoreSeries(int index) {
            return ((SnoreOuterClass.SnoreSeries)this.instance).getSnoreSeries(index);
         }

         public SnoreOuterClass.SnoreSeries.Builder setSnoreSeries(int index, SnoreOuterClass.Snore value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreSeries)this.instance).setSnoreSeries(index, value);
            return this;
         }

         public SnoreOuterClass.SnoreSeries.Builder setSnoreSeries(int index, SnoreOuterClass.Snore.Builder builderForValue) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreSeries)this.instance).setSnoreSeries(index, (SnoreOuterClass.Snore)builderForValue.build());
            return this;
         }

         public SnoreOuterClass.SnoreSeries.Builder addSnoreSeries(SnoreOuterClass.Snore value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreSeries)this.instance).addSnoreSeries(value);
            return this;
         }

         public SnoreOuterClass.SnoreSeries.Builder addSnoreSeries(int index, SnoreOuterClass.Snore value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreSeries)this.instance).addSnoreSeries(index, value);
            return this;
         }

         public SnoreOuterClass.SnoreSeries.Builder addSnoreSeries(SnoreOuterClass.Snore.Builder builderForValue) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreSeries)this.instance).addSnoreSeries((SnoreOuterClass.Snore)builderForValue.build());
            return this;
         }

         public SnoreOuterClass.SnoreSeries.Builder addSnoreSeries(int index, SnoreOuterClass.Snore.Builder builderForValue) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreSeries)this.instance).addSnoreSeries(index, (SnoreOuterClass.Snore)builderForValue.build());
            return this;
         }

         public SnoreOuterClass.SnoreSeries.Builder addAllSnoreSeries(Iterable<? extends SnoreOuterClass.Snore> values) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreSeries)this.instance).addAllSnoreSeries(values);
            return this;
         }

         public SnoreOuterClass.SnoreSeries.Builder clearSnoreSeries() {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreSeries)this.instance).clearSnoreSeries();
            return this;
         }

         public SnoreOuterClass.SnoreSeries.Builder removeSnoreSeries(int index) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreSeries)this.instance).removeSnoreSeries(index);
            return this;
         }
      }
   }

   public interface SnoreSeriesOrBuilder extends MessageLiteOrBuilder {
      List<SnoreOuterClass.Snore> getSnoreSeriesList();

      SnoreOuterClass.Snore getSnoreSeries(int index);

      int getSnoreSeriesCount();
   }

   public static final class SnoreData extends GeneratedMessageLite<SnoreOuterClass.SnoreData, SnoreOuterClass.SnoreData.Builder> implements SnoreOuterClass.SnoreDataOrBuilder {
      public static final int TOTAL_SNORE_DURATION_FIELD_NUMBER = 1;
      private Duration totalSnoreDuration_;
      public static final int MIN_DB_FIELD_NUMBER = 2;
      private int minDb_;
      public static final int MAX_DB_FIELD_NUMBER = 4;
      private int maxDb_;
      public static final int SNORE_SERIES_FIELD_NUMBER = 3;
      private Internal.ProtobufList<SnoreOuterClass.Snore> snoreSeries_;
      private int bitField0_;
      private static final SnoreOuterClass.SnoreData DEFAULT_INSTANCE = new SnoreOuterClass.SnoreData();
      private static volatile Parser<SnoreOuterClass.SnoreData> PARSER;

      private SnoreData() {
         this.snoreSeries_ = emptyProtobufList();
      }

      @Override
      public boolean hasTotalSnoreDuration() {
         return this.totalSnoreDuration_ != null;
      }

      @Override
      public Duration getTotalSnoreDuration() {
         return this.totalSnoreDuration_ == null ? Duration.getDefaultInstance() : this.totalSnoreDuration_;
      }

      private void setTotalSnoreDuration(Duration value) {
         value.getClass();
         this.totalSnoreDuration_ = value;
      }

      private void mergeTotalSnoreDuration(Duration value) {
         value.getClass();
         if (this.totalSnoreDuration_ != null && this.totalSnoreDuration_ != Duration.getDefaultInstance()) {
            this.totalSnoreDuration_ = Duration.newBuilder(this.totalSnoreDuration_).mergeFrom(value).buildPartial();
         } else {
            this.totalSnoreDuration_ = value;
         }

      }

      private void clearTotalSnoreDuration() {
         this.totalSnoreDuration_ = null;
      }

      @Override
      public boolean hasMinDb() {
         return (this.bitField0_ & 1) != 0;
      }

      @Override
      public int getMinDb() {
         return this.minDb_;
      }

      private void setMinDb(int value) {
         this.bitField0_ |= 1;
         this.minDb_ = value;
      }

      private void clearMinDb() {
         this.bitField0_ &= -2;
         this.minDb_ = 0;
      }

      @Override
      public boolean hasMaxDb() {
         return (this.bitField0_ & 2) != 0;
      }

      @Override
      public int getMaxDb() {
         return this.maxDb_;
      }

      private void setMaxDb(int value) {
         this.bitField0_ |= 2;
         this.maxDb_ = value;
      }

      private void clearMaxDb() {
         this.bitField0_ &= -3;
         this.maxDb_ = 0;
      }

      @Override
      public List<SnoreOuterClass.Snore> getSnoreSeriesList() {
         return this.snoreSeries_;
      }

      public List<? extends SnoreOuterClass.SnoreOrBuilder> getSnoreSeriesOrBuilderList() {
         return this.snoreSeries_;
      }

      @Override
      public int getSnoreSeriesCount() {
         return this.snoreSeries_.size();
      }

      @Override
      public SnoreOuterClass.Snore getSnoreSeries(int index) {
         return (SnoreOuterClass.Snore)this.snoreSeries_.get(index);
      }

      public SnoreOuterClass.SnoreOrBuilder getSnoreSeriesOrBuilder(int index) {
         return (SnoreOuterClass.SnoreOrBuilder)this.snoreSeries_.get(index);
      }

      private void ensureSnoreSeriesIsMutable() {
         Internal.ProtobufList<SnoreOuterClass.Snore> tmp = this.snoreSeries_;
         if (!tmp.isModifiable()) {
            this.snoreSeries_ = GeneratedMessageLite.mutableCopy(tmp);
         }

      }

      private void setSnoreSeries(int index, SnoreOuterClass.Snore value) {
         value.getClass();
         this.ensureSnoreSeriesIsMutable();
         this.snoreSeries_.set(index, value);
      }

      private void addSnoreSeries(SnoreOuterClass.Snore value) {
         value.getClass();
         this.ensureSnoreSeriesIsMutable();
         this.snoreSeries_.add(value);
      }

      private void addSnoreSeries(int index, SnoreOuterClass.Snore value) {
         value.getClass();
         this.ensureSnoreSeriesIsMutable();
         this.snoreSeries_.add(index, value);
      }

      private void addAllSnoreSeries(Iterable<? extends SnoreOuterClass.Snore> values) {
         this.ensureSnoreSeriesIsMutable();
         addAll(values, this.snoreSeries_);
      }

      private void clearSnoreSeries() {
         this.snoreSeries_ = emptyProtobufList();
      }

      private void removeSnoreSeries(int index) {
         this.ensureSnoreSeriesIsMutable();
         this.snoreSeries_.remove(index);
      }

      public static SnoreOuterClass.SnoreData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SnoreOuterClass.SnoreData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreData parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SnoreOuterClass.SnoreData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreData parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static SnoreOuterClass.SnoreData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreData parseFrom(InputStream input) throws IOException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static SnoreOuterClass.SnoreData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreData parseDelimitedFrom(InputStream input) throws IOException {
         return (SnoreOuterClass.SnoreData)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static SnoreOuterClass.SnoreData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SnoreOuterClass.SnoreData)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreData parseFrom(CodedInputStream input) throws IOException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static SnoreOuterClass.SnoreData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (SnoreOuterClass.SnoreData)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static SnoreOuterClass.SnoreData.Builder newBuilder() {
         return (SnoreOuterClass.SnoreData.Builder)((SnoreOuterClass.SnoreData.Builder)DEFAULT_INSTANCE.createBuilder());
      }

      public static SnoreOuterClass.SnoreData.Builder newBuilder(SnoreOuterClass.SnoreData prototype) {
         return (SnoreOuterClass.SnoreData.Builder)((SnoreOuterClass.SnoreData.Builder)DEFAULT_INSTANCE.createBuilder(prototype));
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new SnoreOuterClass.SnoreData();
         case NEW_BUILDER:
            return new SnoreOuterClass.SnoreData.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "totalSnoreDuration_", "minDb_", "snoreSeries_", SnoreOuterClass.Snore.class, "maxDb_"};
            String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002\u1004\u0000\u0003\u001b\u0004\u1004\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<SnoreOuterClass.SnoreData> parser = PARSER;
            if (parser == null) {
               synchronized(SnoreOuterClass.SnoreData.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      public static SnoreOuterClass.SnoreData getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<SnoreOuterClass.SnoreData> parser() {
         return (Parser)DEFAULT_INSTANCE.getParserForType();
      }

      static {
         GeneratedMessageLite.registerDefaultInstance(SnoreOuterClass.SnoreData.class, DEFAULT_INSTANCE);
      }

      public static final class Builder extends GeneratedMessageLite.Builder<SnoreOuterClass.SnoreData, SnoreOuterClass.SnoreData.Builder> implements SnoreOuterClass.SnoreDataOrBuilder {
         private Builder() {
            super(SnoreOuterClass.SnoreData.DEFAULT_INSTANCE);
         }

         @Override
         public boolean hasTotalSnoreDuration() {
            return ((SnoreOuterClass.SnoreData)this.instance).hasTotalSnoreDuration();
         }

         @Override
         public Duration getTotalSnoreDuration() {
            return ((SnoreOuterClass.SnoreData)this.instance).getTotalSnoreDuration();
         }

         public SnoreOuterClass.SnoreData.Builder setTotalSnoreDuration(Duration value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).setTotalSnoreDuration(value);
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder setTotalSnoreDuration(Duration.Builder builderForValue) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).setTotalSnoreDuration((Duration)builderForValue.build());
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder mergeTotalSnoreDuration(Duration value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).mergeTotalSnoreDuration(value);
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder clearTotalSnoreDuration() {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).clearTotalSnoreDuration();
            return this;
         }

         @Override
         public boolean hasMinDb() {
            return ((SnoreOuterClass.SnoreData)this.instance).hasMinDb();
         }

         @Override
         public int getMinDb() {
            return ((SnoreOuterClass.SnoreData)this.instance).getMinDb();
         }

         public SnoreOuterClass.SnoreData.Builder setMinDb(int value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).setMinDb(value);
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder clearMinDb() {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).clearMinDb();
            return this;
         }

         @Override
         public boolean hasMaxDb() {
            return ((SnoreOuterClass.SnoreData)this.instance).hasMaxDb();
         }

         @Override
         public int getMaxDb() {
            return ((SnoreOuterClass.SnoreData)this.instance).getMaxDb();
         }

         public SnoreOuterClass.SnoreData.Builder setMaxDb(int value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).setMaxDb(value);
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder clearMaxDb() {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).clearMaxDb();
            return this;
         }

         @Override
         public List<SnoreOuterClass.Snore> getSnoreSeriesList() {
            return Collections.unmodifiableList(((SnoreOuterClass.SnoreData)this.instance).getSnoreSeriesList());
         }

         @Override
         public int getSnoreSeriesCount() {
            return ((SnoreOuterClass.SnoreData)this.instance).getSnoreSeriesCount();
         }

         @Override
         public SnoreOuterClass.Snore getSnoreSeries(int index) {
            return ((SnoreOuterClass.SnoreData)this.instance).getSnoreSeries(index);
         }

         public SnoreOuterClass.SnoreData.Builder setSnoreSeries(int index, SnoreOuterClass.Snore value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).setSnoreSeries(index, value);
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder setSnoreSeries(int index, SnoreOuterClass.Snore.Builder builderForValue) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).setSnoreSeries(index, (SnoreOuterClass.Snore)builderForValue.build());
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder addSnoreSeries(SnoreOuterClass.Snore value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).addSnoreSeries(value);
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder addSnoreSeries(int index, SnoreOuterClass.Snore value) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).addSnoreSeries(index, value);
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder addSnoreSeries(SnoreOuterClass.Snore.Builder builderForValue) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).addSnoreSeries((SnoreOuterClass.Snore)builderForValue.build());
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder addSnoreSeries(int index, SnoreOuterClass.Snore.Builder builderForValue) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).addSnoreSeries(index, (SnoreOuterClass.Snore)builderForValue.build());
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder addAllSnoreSeries(Iterable<? extends SnoreOuterClass.Snore> values) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).addAllSnoreSeries(values);
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder clearSnoreSeries() {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).clearSnoreSeries();
            return this;
         }

         public SnoreOuterClass.SnoreData.Builder removeSnoreSeries(int index) {
            this.copyOnWrite();
            ((SnoreOuterClass.SnoreData)this.instance).removeSnoreSeries(index);
            return this;
         }
      }
   }

   public interface SnoreDataOrBuilder extends MessageLiteOrBuilder {
      boolean hasTotalSnoreDuration();

      Duration getTotalSnoreDuration();

      boolean hasMinDb();

      int getMinDb();

      boolean hasMaxDb();

      int getMaxDb();

      List<SnoreOuterClass.Snore> getSnoreSeriesList();

      SnoreOuterClass.Snore getSnoreSeries(int index);

      int getSnoreSeriesCount();
   }

   public static enum SnoreType implements Internal.EnumLite {
      SNORE_TYPE_UNSPECIFIED(0),
      SNORE_TYPE_ORDINARY(1),
      UNRECOGNIZED(-1);

      public static final int SNORE_TYPE_UNSPECIFIED_VALUE = 0;
      public static final int SNORE_TYPE_ORDINARY_VALUE = 1;
      private static final Internal.EnumLiteMap<SnoreType> internalValueMap = new Internal.EnumLiteMap<SnoreType>() {
         public SnoreType findValueByNumber(int number) {
            return SnoreType.forNumber(number);
         }
      };
      private final int value;

      public final int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      @Deprecated
      public static SnoreType valueOf(int value) {
         return forNumber(value);
      }

      public static SnoreType forNumber(int value) {
         switch(value) {
         case 0:
            return SNORE_TYPE_UNSPECIFIED;
         case 1:
            return SNORE_TYPE_ORDINARY;
         default:
            return null;
         }
      }

      public static Internal.EnumLiteMap<SnoreType> internalGetValueMap() {
         return internalValueMap;
      }

      public static Internal.EnumVerifier internalGetVerifier() {
         return SnoreType.SnoreTypeVerifier.INSTANCE;
      }

      private SnoreType(int value) {
         this.value = value;
      }

      public static final class SnoreTypeVerifier implements Internal.EnumVerifier {
         static final Internal.EnumVerifier INSTANCE = new SnoreType.SnoreTypeVerifier();

         private SnoreTypeVerifier() {
         }

         @Override
         public boolean isInRange(int number) {
            return SnoreType.forNumber(number) != null;
         }
      }
   }
}

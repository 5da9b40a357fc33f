package elvovio.sleepal_app.brightness.v1;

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
import java.util.Collections;
import java.util.List;

public final class Brightness {
    private Brightness() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface BrightnessDataOrBuilder extends MessageLiteOrBuilder {
        int getAbnormalDataVolume();

        double getAvg();

        TimeSeriesData.TimeSeriesDoubleData getBrightnessSeries(int index);

        int getBrightnessSeriesCount();

        List<TimeSeriesData.TimeSeriesDoubleData> getBrightnessSeriesList();

        double getMax();

        double getMin();

        int getNormalDataVolume();

        int getTotalDataVolume();

        boolean hasAbnormalDataVolume();

        boolean hasAvg();

        boolean hasMax();

        boolean hasMin();

        boolean hasNormalDataVolume();

        boolean hasTotalDataVolume();
    }

    public static final class BrightnessData extends GeneratedMessageLite<BrightnessData, BrightnessData.Builder> implements BrightnessDataOrBuilder {
        public static final int ABNORMAL_DATA_VOLUME_FIELD_NUMBER = 6;
        public static final int AVG_FIELD_NUMBER = 3;
        public static final int BRIGHTNESS_SERIES_FIELD_NUMBER = 4;
        private static final BrightnessData DEFAULT_INSTANCE;
        public static final int MAX_FIELD_NUMBER = 2;
        public static final int MIN_FIELD_NUMBER = 1;
        public static final int NORMAL_DATA_VOLUME_FIELD_NUMBER = 7;
        private static volatile Parser<BrightnessData> PARSER = null;
        public static final int TOTAL_DATA_VOLUME_FIELD_NUMBER = 5;
        private int abnormalDataVolume_;
        private double avg_;
        private int bitField0_;
        private Internal.ProtobufList<TimeSeriesData.TimeSeriesDoubleData> brightnessSeries_ = GeneratedMessageLite.emptyProtobufList();
        private double max_;
        private double min_;
        private int normalDataVolume_;
        private int totalDataVolume_;

        private BrightnessData() {
        }

        static {
            BrightnessData brightnessData = new BrightnessData();
            DEFAULT_INSTANCE = brightnessData;
            GeneratedMessageLite.registerDefaultInstance(BrightnessData.class, brightnessData);
        }

        public static Parser<BrightnessData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public boolean hasMin() {
            return (this.bitField0_ & 1) != 0;
        }

        public double getMin() {
            return this.min_;
        }

        private void setMin(double value) {
            this.bitField0_ |= 1;
            this.min_ = value;
        }

        private void clearMin() {
            this.bitField0_ &= -2;
            this.min_ = 0.0d;
        }

        public boolean hasMax() {
            return (this.bitField0_ & 2) != 0;
        }

        public double getMax() {
            return this.max_;
        }

        private void setMax(double value) {
            this.bitField0_ |= 2;
            this.max_ = value;
        }

        private void clearMax() {
            this.bitField0_ &= -3;
            this.max_ = 0.0d;
        }

        public boolean hasAvg() {
            return (this.bitField0_ & 4) != 0;
        }

        public double getAvg() {
            return this.avg_;
        }

        private void setAvg(double value) {
            this.bitField0_ |= 4;
            this.avg_ = value;
        }

        private void clearAvg() {
            this.bitField0_ &= -5;
            this.avg_ = 0.0d;
        }

        public List<TimeSeriesData.TimeSeriesDoubleData> getBrightnessSeriesList() {
            return this.brightnessSeries_;
        }

        public List<? extends TimeSeriesData.TimeSeriesDoubleDataOrBuilder> getBrightnessSeriesOrBuilderList() {
            return this.brightnessSeries_;
        }

        public int getBrightnessSeriesCount() {
            return this.brightnessSeries_.size();
        }

        public TimeSeriesData.TimeSeriesDoubleData getBrightnessSeries(int index) {
            return (TimeSeriesData.TimeSeriesDoubleData) this.brightnessSeries_.get(index);
        }

        public TimeSeriesData.TimeSeriesDoubleDataOrBuilder getBrightnessSeriesOrBuilder(int index) {
            return (TimeSeriesData.TimeSeriesDoubleDataOrBuilder) this.brightnessSeries_.get(index);
        }

        private void ensureBrightnessSeriesIsMutable() {
            Internal.ProtobufList<TimeSeriesData.TimeSeriesDoubleData> protobufList = this.brightnessSeries_;
            if (!protobufList.isModifiable()) {
                this.brightnessSeries_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        private void setBrightnessSeries(int index, TimeSeriesData.TimeSeriesDoubleData timeSeriesDoubleData) {
            timeSeriesDoubleData.getClass();
            ensureBrightnessSeriesIsMutable();
            this.brightnessSeries_.set(index, timeSeriesDoubleData);
        }

        private void addBrightnessSeries(TimeSeriesData.TimeSeriesDoubleData timeSeriesDoubleData) {
            timeSeriesDoubleData.getClass();
            ensureBrightnessSeriesIsMutable();
            this.brightnessSeries_.add(timeSeriesDoubleData);
        }

        private void addBrightnessSeries(int index, TimeSeriesData.TimeSeriesDoubleData timeSeriesDoubleData) {
            timeSeriesDoubleData.getClass();
            ensureBrightnessSeriesIsMutable();
            this.brightnessSeries_.add(index, timeSeriesDoubleData);
        }

        private void addAllBrightnessSeries(Iterable<? extends TimeSeriesData.TimeSeriesDoubleData> iterable) {
            ensureBrightnessSeriesIsMutable();
            AbstractMessageLite.addAll((Iterable) iterable, (List) this.brightnessSeries_);
        }

        private void clearBrightnessSeries() {
            this.brightnessSeries_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeBrightnessSeries(int index) {
            ensureBrightnessSeriesIsMutable();
            this.brightnessSeries_.remove(index);
        }

        public boolean hasTotalDataVolume() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getTotalDataVolume() {
            return this.totalDataVolume_;
        }

        private void setTotalDataVolume(int value) {
            this.bitField0_ |= 8;
            this.totalDataVolume_ = value;
        }

        private void clearTotalDataVolume() {
            this.bitField0_ &= -9;
            this.totalDataVolume_ = 0;
        }

        public boolean hasAbnormalDataVolume() {
            return (this.bitField0_ & 16) != 0;
        }

        public int getAbnormalDataVolume() {
            return this.abnormalDataVolume_;
        }

        private void setAbnormalDataVolume(int value) {
            this.bitField0_ |= 16;
            this.abnormalDataVolume_ = value;
        }

        private void clearAbnormalDataVolume() {
            this.bitField0_ &= -17;
            this.abnormalDataVolume_ = 0;
        }

        public boolean hasNormalDataVolume() {
            return (this.bitField0_ & 32) != 0;
        }

        public int getNormalDataVolume() {
            return this.normalDataVolume_;
        }

        private void setNormalDataVolume(int value) {
            this.bitField0_ |= 32;
            this.normalDataVolume_ = value;
        }

        private void clearNormalDataVolume() {
            this.bitField0_ &= -33;
            this.normalDataVolume_ = 0;
        }

        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BrightnessData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u1000\u0000\u0002\u1000\u0001\u0003\u1000\u0002\u0004\u001b\u0005\u1004\u0003\u0006\u1004\u0004\u0007\u1004\u0005", new Object[]{"bitField0_", "min_", "max_", "avg_", "brightnessSeries_", TimeSeriesData.TimeSeriesDoubleData.class, "totalDataVolume_", "abnormalDataVolume_", "normalDataVolume_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BrightnessData> parser = PARSER;
                    if (parser == null) {
                        synchronized (BrightnessData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BrightnessData, Builder> implements BrightnessDataOrBuilder {
            private Builder() {
                super(BrightnessData.DEFAULT_INSTANCE);
            }

            public boolean hasMin() {
                return ((BrightnessData) this.instance).hasMin();
            }

            public double getMin() {
                return ((BrightnessData) this.instance).getMin();
            }

            public Builder setMin(double value) {
                copyOnWrite();
                ((BrightnessData) this.instance).setMin(value);
                return this;
            }

            public Builder clearMin() {
                copyOnWrite();
                ((BrightnessData) this.instance).clearMin();
                return this;
            }

            public boolean hasMax() {
                return ((BrightnessData) this.instance).hasMax();
            }

            public double getMax() {
                return ((BrightnessData) this.instance).getMax();
            }

            public Builder setMax(double value) {
                copyOnWrite();
                ((BrightnessData) this.instance).setMax(value);
                return this;
            }

            public Builder clearMax() {
                copyOnWrite();
                ((BrightnessData) this.instance).clearMax();
                return this;
            }

            public boolean hasAvg() {
                return ((BrightnessData) this.instance).hasAvg();
            }

            public double getAvg() {
                return ((BrightnessData) this.instance).getAvg();
            }

            public Builder setAvg(double value) {
                copyOnWrite();
                ((BrightnessData) this.instance).setAvg(value);
                return this;
            }

            public Builder clearAvg() {
                copyOnWrite();
                ((BrightnessData) this.instance).clearAvg();
                return this;
            }

            public List<TimeSeriesData.TimeSeriesDoubleData> getBrightnessSeriesList() {
                return Collections.unmodifiableList(((BrightnessData) this.instance).getBrightnessSeriesList());
            }

            public int getBrightnessSeriesCount() {
                return ((BrightnessData) this.instance).getBrightnessSeriesCount();
            }

            public TimeSeriesData.TimeSeriesDoubleData getBrightnessSeries(int index) {
                return ((BrightnessData) this.instance).getBrightnessSeries(index);
            }

            public Builder setBrightnessSeries(int index, TimeSeriesData.TimeSeriesDoubleData timeSeriesDoubleData) {
                copyOnWrite();
                ((BrightnessData) this.instance).setBrightnessSeries(index, timeSeriesDoubleData);
                return this;
            }

            public Builder setBrightnessSeries(int index, TimeSeriesData.TimeSeriesDoubleData.Builder builder) {
                copyOnWrite();
                ((BrightnessData) this.instance).setBrightnessSeries(index, builder.build());
                return this;
            }

            public Builder addBrightnessSeries(TimeSeriesData.TimeSeriesDoubleData timeSeriesDoubleData) {
                copyOnWrite();
                ((BrightnessData) this.instance).addBrightnessSeries(timeSeriesDoubleData);
                return this;
            }

            public Builder addBrightnessSeries(int index, TimeSeriesData.TimeSeriesDoubleData timeSeriesDoubleData) {
                copyOnWrite();
                ((BrightnessData) this.instance).addBrightnessSeries(index, timeSeriesDoubleData);
                return this;
            }

            public Builder addBrightnessSeries(TimeSeriesData.TimeSeriesDoubleData.Builder builder) {
                copyOnWrite();
                ((BrightnessData) this.instance).addBrightnessSeries(builder.build());
                return this;
            }

            public Builder addBrightnessSeries(int index, TimeSeriesData.TimeSeriesDoubleData.Builder builder) {
                copyOnWrite();
                ((BrightnessData) this.instance).addBrightnessSeries(index, builder.build());
                return this;
            }

            public Builder addAllBrightnessSeries(Iterable<? extends TimeSeriesData.TimeSeriesDoubleData> iterable) {
                copyOnWrite();
                ((BrightnessData) this.instance).addAllBrightnessSeries(iterable);
                return this;
            }

            public Builder clearBrightnessSeries() {
                copyOnWrite();
                ((BrightnessData) this.instance).clearBrightnessSeries();
                return this;
            }

            public Builder removeBrightnessSeries(int index) {
                copyOnWrite();
                ((BrightnessData) this.instance).removeBrightnessSeries(index);
                return this;
            }

            public boolean hasTotalDataVolume() {
                return ((BrightnessData) this.instance).hasTotalDataVolume();
            }

            public int getTotalDataVolume() {
                return ((BrightnessData) this.instance).getTotalDataVolume();
            }

            public Builder setTotalDataVolume(int value) {
                copyOnWrite();
                ((BrightnessData) this.instance).setTotalDataVolume(value);
                return this;
            }

            public Builder clearTotalDataVolume() {
                copyOnWrite();
                ((BrightnessData) this.instance).clearTotalDataVolume();
                return this;
            }

            public boolean hasAbnormalDataVolume() {
                return ((BrightnessData) this.instance).hasAbnormalDataVolume();
            }

            public int getAbnormalDataVolume() {
                return ((BrightnessData) this.instance).getAbnormalDataVolume();
            }

            public Builder setAbnormalDataVolume(int value) {
                copyOnWrite();
                ((BrightnessData) this.instance).setAbnormalDataVolume(value);
                return this;
            }

            public Builder clearAbnormalDataVolume() {
                copyOnWrite();
                ((BrightnessData) this.instance).clearAbnormalDataVolume();
                return this;
            }

            public boolean hasNormalDataVolume() {
                return ((BrightnessData) this.instance).hasNormalDataVolume();
            }

            public int getNormalDataVolume() {
                return ((BrightnessData) this.instance).getNormalDataVolume();
            }

            public Builder setNormalDataVolume(int value) {
                copyOnWrite();
                ((BrightnessData) this.instance).setNormalDataVolume(value);
                return this;
            }

            public Builder clearNormalDataVolume() {
                copyOnWrite();
                ((BrightnessData) this.instance).clearNormalDataVolume();
                return this;
            }
        }

        public static BrightnessData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static BrightnessData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static BrightnessData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static BrightnessData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static BrightnessData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static BrightnessData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
        }

        public static BrightnessData parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BrightnessData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static BrightnessData parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static BrightnessData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static BrightnessData parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static BrightnessData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BrightnessData brightnessData) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(brightnessData);
        }

        public static BrightnessData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}

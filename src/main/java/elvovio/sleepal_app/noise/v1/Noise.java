package elvovio.sleepal_app.noise.v1;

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

public final class Noise {

    private Noise() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code NoiseData}
     */
    public static final class NoiseData extends
            GeneratedMessageLite<NoiseData, NoiseData.Builder> implements
            NoiseDataOrBuilder {
        private NoiseData() {
            noiseSeries_ = emptyProtobufList();
        }

        private int bitField0_;
        public static final int MIN_FIELD_NUMBER = 1;
        private double min_;

        @Override
        public boolean hasMin() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public double getMin() {
            return min_;
        }

        private void setMin(double value) {
            bitField0_ |= 0x00000001;
            min_ = value;
        }

        private void clearMin() {
            bitField0_ = (bitField0_ & ~0x00000001);
            min_ = 0D;
        }

        public static final int MAX_FIELD_NUMBER = 2;
        private double max_;

        @Override
        public boolean hasMax() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public double getMax() {
            return max_;
        }

        private void setMax(double value) {
            bitField0_ |= 0x00000002;
            max_ = value;
        }

        private void clearMax() {
            bitField0_ = (bitField0_ & ~0x00000002);
            max_ = 0D;
        }

        public static final int AVG_FIELD_NUMBER = 3;
        private double avg_;

        @Override
        public boolean hasAvg() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public double getAvg() {
            return avg_;
        }

        private void setAvg(double value) {
            bitField0_ |= 0x00000004;
            avg_ = value;
        }

        private void clearAvg() {
            bitField0_ = (bitField0_ & ~0x00000004);
            avg_ = 0D;
        }

        public static final int NOISE_SERIES_FIELD_NUMBER = 4;
        private Internal.ProtobufList<TimeSeriesData.TimeSeriesDoubleData> noiseSeries_;

        @Override
        public List<TimeSeriesData.TimeSeriesDoubleData> getNoiseSeriesList() {
            return noiseSeries_;
        }

        public List<? extends TimeSeriesData.TimeSeriesDoubleDataOrBuilder>
                getNoiseSeriesOrBuilderList() {
            return noiseSeries_;
        }

        @Override
        public int getNoiseSeriesCount() {
            return noiseSeries_.size();
        }

        @Override
        public TimeSeriesData.TimeSeriesDoubleData getNoiseSeries(int index) {
            return noiseSeries_.get(index);
        }

        public TimeSeriesData.TimeSeriesDoubleDataOrBuilder getNoiseSeriesOrBuilder(int index) {
            return noiseSeries_.get(index);
        }

        private void ensureNoiseSeriesIsMutable() {
            Internal.ProtobufList<TimeSeriesData.TimeSeriesDoubleData> tmp = noiseSeries_;
            if (!tmp.isModifiable()) {
                noiseSeries_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setNoiseSeries(
                int index, TimeSeriesData.TimeSeriesDoubleData value) {
            value.getClass();
            ensureNoiseSeriesIsMutable();
            noiseSeries_.set(index, value);
        }

        private void addNoiseSeries(TimeSeriesData.TimeSeriesDoubleData value) {
            value.getClass();
            ensureNoiseSeriesIsMutable();
            noiseSeries_.add(value);
        }

        private void addNoiseSeries(
                int index, TimeSeriesData.TimeSeriesDoubleData value) {
            value.getClass();
            ensureNoiseSeriesIsMutable();
            noiseSeries_.add(index, value);
        }

        private void addAllNoiseSeries(
                Iterable<? extends TimeSeriesData.TimeSeriesDoubleData> values) {
            ensureNoiseSeriesIsMutable();
            AbstractMessageLite.addAll(
                    values, noiseSeries_);
        }

        private void clearNoiseSeries() {
            noiseSeries_ = emptyProtobufList();
        }

        private void removeNoiseSeries(int index) {
            ensureNoiseSeriesIsMutable();
            noiseSeries_.remove(index);
        }

        public static final int TOTAL_DATA_VOLUME_FIELD_NUMBER = 5;
        private int totalDataVolume_;

        @Override
        public boolean hasTotalDataVolume() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public int getTotalDataVolume() {
            return totalDataVolume_;
        }

        private void setTotalDataVolume(int value) {
            bitField0_ |= 0x00000008;
            totalDataVolume_ = value;
        }

        private void clearTotalDataVolume() {
            bitField0_ = (bitField0_ & ~0x00000008);
            totalDataVolume_ = 0;
        }

        public static final int ABNORMAL_DATA_VOLUME_FIELD_NUMBER = 6;
        private int abnormalDataVolume_;

        @Override
        public boolean hasAbnormalDataVolume() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public int getAbnormalDataVolume() {
            return abnormalDataVolume_;
        }

        private void setAbnormalDataVolume(int value) {
            bitField0_ |= 0x00000010;
            abnormalDataVolume_ = value;
        }

        private void clearAbnormalDataVolume() {
            bitField0_ = (bitField0_ & ~0x00000010);
            abnormalDataVolume_ = 0;
        }

        public static final int NORMAL_DATA_VOLUME_FIELD_NUMBER = 7;
        private int normalDataVolume_;

        @Override
        public boolean hasNormalDataVolume() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public int getNormalDataVolume() {
            return normalDataVolume_;
        }

        private void setNormalDataVolume(int value) {
            bitField0_ |= 0x00000020;
            normalDataVolume_ = value;
        }

        private void clearNormalDataVolume() {
            bitField0_ = (bitField0_ & ~0x00000020);
            normalDataVolume_ = 0;
        }

        public static NoiseData parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NoiseData parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NoiseData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NoiseData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NoiseData parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NoiseData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NoiseData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NoiseData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NoiseData parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NoiseData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NoiseData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NoiseData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NoiseData prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code NoiseData}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NoiseData, Builder> implements
                NoiseDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasMin() {
                return instance.hasMin();
            }

            @Override
            public double getMin() {
                return instance.getMin();
            }

            public Builder setMin(double value) {
                copyOnWrite();
                instance.setMin(value);
                return this;
            }

            public Builder clearMin() {
                copyOnWrite();
                instance.clearMin();
                return this;
            }


            @Override
            public boolean hasMax() {
                return instance.hasMax();
            }

            @Override
            public double getMax() {
                return instance.getMax();
            }

            public Builder setMax(double value) {
                copyOnWrite();
                instance.setMax(value);
                return this;
            }

            public Builder clearMax() {
                copyOnWrite();
                instance.clearMax();
                return this;
            }


            @Override
            public boolean hasAvg() {
                return instance.hasAvg();
            }

            @Override
            public double getAvg() {
                return instance.getAvg();
            }

            public Builder setAvg(double value) {
                copyOnWrite();
                instance.setAvg(value);
                return this;
            }

            public Builder clearAvg() {
                copyOnWrite();
                instance.clearAvg();
                return this;
            }


            @Override
            public List<TimeSeriesData.TimeSeriesDoubleData> getNoiseSeriesList() {
                return Collections.unmodifiableList(
                        instance.getNoiseSeriesList());
            }

            @Override
            public int getNoiseSeriesCount() {
                return instance.getNoiseSeriesCount();
            }

            @Override
            public TimeSeriesData.TimeSeriesDoubleData getNoiseSeries(int index) {
                return instance.getNoiseSeries(index);
            }

            public Builder setNoiseSeries(
                    int index, TimeSeriesData.TimeSeriesDoubleData value) {
                copyOnWrite();
                instance.setNoiseSeries(index, value);
                return this;
            }

            public Builder setNoiseSeries(
                    int index, TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
                copyOnWrite();
                instance.setNoiseSeries(index, builderForValue.build());
                return this;
            }

            public Builder addNoiseSeries(TimeSeriesData.TimeSeriesDoubleData value) {
                copyOnWrite();
                instance.addNoiseSeries(value);
                return this;
            }

            public Builder addNoiseSeries(
                    int index, TimeSeriesData.TimeSeriesDoubleData value) {
                copyOnWrite();
                instance.addNoiseSeries(index, value);
                return this;
            }

            public Builder addNoiseSeries(
                    TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
                copyOnWrite();
                instance.addNoiseSeries(builderForValue.build());
                return this;
            }

            public Builder addNoiseSeries(
                    int index, TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
                copyOnWrite();
                instance.addNoiseSeries(index, builderForValue.build());
                return this;
            }

            public Builder addAllNoiseSeries(
                    Iterable<? extends TimeSeriesData.TimeSeriesDoubleData> values) {
                copyOnWrite();
                instance.addAllNoiseSeries(values);
                return this;
            }

            public Builder clearNoiseSeries() {
                copyOnWrite();
                instance.clearNoiseSeries();
                return this;
            }

            public Builder removeNoiseSeries(int index) {
                copyOnWrite();
                instance.removeNoiseSeries(index);
                return this;
            }


            @Override
            public boolean hasTotalDataVolume() {
                return instance.hasTotalDataVolume();
            }

            @Override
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


            @Override
            public boolean hasAbnormalDataVolume() {
                return instance.hasAbnormalDataVolume();
            }

            @Override
            public int getAbnormalDataVolume() {
                return instance.getAbnormalDataVolume();
            }

            public Builder setAbnormalDataVolume(int value) {
                copyOnWrite();
                instance.setAbnormalDataVolume(value);
                return this;
            }

            public Builder clearAbnormalDataVolume() {
                copyOnWrite();
                instance.clearAbnormalDataVolume();
                return this;
            }


            @Override
            public boolean hasNormalDataVolume() {
                return instance.hasNormalDataVolume();
            }

            @Override
            public int getNormalDataVolume() {
                return instance.getNormalDataVolume();
            }

            public Builder setNormalDataVolume(int value) {
                copyOnWrite();
                instance.setNormalDataVolume(value);
                return this;
            }

            public Builder clearNormalDataVolume() {
                copyOnWrite();
                instance.clearNormalDataVolume();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NoiseData();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "min_",
                            "max_",
                            "avg_",
                            "noiseSeries_",
                            TimeSeriesData.TimeSeriesDoubleData.class,
                            "totalDataVolume_",
                            "abnormalDataVolume_",
                            "normalDataVolume_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000" +
                                    "\u0001\u1000\u0000\u0002\u1000\u0001\u0003\u1000\u0002\u0004\u001b\u0005\u1004\u0003" +
                                    "\u0006\u1004\u0004\u0007\u1004\u0005";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<NoiseData> parser = PARSER;
                    if (parser == null) {
                        synchronized (NoiseData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NoiseData>(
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


        private static final NoiseData DEFAULT_INSTANCE;

        static {
            NoiseData defaultInstance = new NoiseData();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NoiseData.class, defaultInstance);
        }

        public static NoiseData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<NoiseData> PARSER;

        public static Parser<NoiseData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NoiseDataOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional double min = 1;</code>
         *
         * @return Whether the min field is set.
         */
        boolean hasMin();

        /**
         * <code>optional double min = 1;</code>
         *
         * @return The min.
         */
        double getMin();

        /**
         * <code>optional double max = 2;</code>
         *
         * @return Whether the max field is set.
         */
        boolean hasMax();

        /**
         * <code>optional double max = 2;</code>
         *
         * @return The max.
         */
        double getMax();

        /**
         * <code>optional double avg = 3;</code>
         *
         * @return Whether the avg field is set.
         */
        boolean hasAvg();

        /**
         * <code>optional double avg = 3;</code>
         *
         * @return The avg.
         */
        double getAvg();

        /**
         * <code>repeated TimeSeriesDoubleData noise_series = 4;</code>
         */
        List<TimeSeriesData.TimeSeriesDoubleData>
                getNoiseSeriesList();

        /**
         * <code>repeated TimeSeriesDoubleData noise_series = 4;</code>
         */
        TimeSeriesData.TimeSeriesDoubleData getNoiseSeries(int index);

        /**
         * <code>repeated TimeSeriesDoubleData noise_series = 4;</code>
         */
        int getNoiseSeriesCount();

        /**
         * <code>optional int32 total_data_volume = 5;</code>
         *
         * @return Whether the totalDataVolume field is set.
         */
        boolean hasTotalDataVolume();

        /**
         * <code>optional int32 total_data_volume = 5;</code>
         *
         * @return The totalDataVolume.
         */
        int getTotalDataVolume();

        /**
         * <code>optional int32 abnormal_data_volume = 6;</code>
         *
         * @return Whether the abnormalDataVolume field is set.
         */
        boolean hasAbnormalDataVolume();

        /**
         * <code>optional int32 abnormal_data_volume = 6;</code>
         *
         * @return The abnormalDataVolume.
         */
        int getAbnormalDataVolume();

        /**
         * <code>optional int32 normal_data_volume = 7;</code>
         *
         * @return Whether the normalDataVolume field is set.
         */
        boolean hasNormalDataVolume();

        /**
         * <code>optional int32 normal_data_volume = 7;</code>
         *
         * @return The normalDataVolume.
         */
        int getNormalDataVolume();
    }
}

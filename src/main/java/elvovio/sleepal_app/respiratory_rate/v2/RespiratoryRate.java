package elvovio.sleepal_app.respiratory_rate.v2;

import elvovio.common.time_series.v1.TimeSeriesData;

import java.util.Collections;
import java.util.List;

public final class RespiratoryRate {
    private RespiratoryRate() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface RespiratoryRateDataOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
        boolean hasMin();
        int getMin();
        boolean hasMax();
        int getMax();
        boolean hasAvg();
        int getAvg();
        boolean hasTotalDataVolume();
        int getTotalDataVolume();
        boolean hasBradypneaDataVolume();
        int getBradypneaDataVolume();
        boolean hasTachypneaDataVolume();
        int getTachypneaDataVolume();
        boolean hasHealthyDataVolume();
        int getHealthyDataVolume();
        List<TimeSeriesData.TimeSeriesIntData>
        getRespiratoryRateSeriesList();
        TimeSeriesData.TimeSeriesIntData getRespiratoryRateSeries(int index);
        int getRespiratoryRateSeriesCount();
    }
    public static final class RespiratoryRateData extends
            com.google.protobuf.GeneratedMessageLite<
                    RespiratoryRateData, RespiratoryRateData.Builder> implements
            RespiratoryRateDataOrBuilder {
        private RespiratoryRateData() {
            respiratoryRateSeries_ = emptyProtobufList();
        }
        private int bitField0_;
        public static final int MIN_FIELD_NUMBER = 1;
        private int min_;
        @Override
        public boolean hasMin() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public int getMin() {
            return min_;
        }
        private void setMin(int value) {
            bitField0_ |= 0x00000001;
            min_ = value;
        }
        private void clearMin() {
            bitField0_ = (bitField0_ & ~0x00000001);
            min_ = 0;
        }
        public static final int MAX_FIELD_NUMBER = 2;
        private int max_;
        @Override
        public boolean hasMax() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getMax() {
            return max_;
        }
        private void setMax(int value) {
            bitField0_ |= 0x00000002;
            max_ = value;
        }
        private void clearMax() {
            bitField0_ = (bitField0_ & ~0x00000002);
            max_ = 0;
        }
        public static final int AVG_FIELD_NUMBER = 3;
        private int avg_;
        @Override
        public boolean hasAvg() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        @Override
        public int getAvg() {
            return avg_;
        }
        private void setAvg(int value) {
            bitField0_ |= 0x00000004;
            avg_ = value;
        }
        private void clearAvg() {
            bitField0_ = (bitField0_ & ~0x00000004);
            avg_ = 0;
        }
        public static final int TOTAL_DATA_VOLUME_FIELD_NUMBER = 4;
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

        public static final int BRADYPNEA_DATA_VOLUME_FIELD_NUMBER = 5;
        private int bradypneaDataVolume_;
        @Override
        public boolean hasBradypneaDataVolume() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        @Override
        public int getBradypneaDataVolume() {
            return bradypneaDataVolume_;
        }
        private void setBradypneaDataVolume(int value) {
            bitField0_ |= 0x00000010;
            bradypneaDataVolume_ = value;
        }
        private void clearBradypneaDataVolume() {
            bitField0_ = (bitField0_ & ~0x00000010);
            bradypneaDataVolume_ = 0;
        }
        public static final int TACHYPNEA_DATA_VOLUME_FIELD_NUMBER = 6;
        private int tachypneaDataVolume_;
        @Override
        public boolean hasTachypneaDataVolume() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        @Override
        public int getTachypneaDataVolume() {
            return tachypneaDataVolume_;
        }
        private void setTachypneaDataVolume(int value) {
            bitField0_ |= 0x00000020;
            tachypneaDataVolume_ = value;
        }
        private void clearTachypneaDataVolume() {
            bitField0_ = (bitField0_ & ~0x00000020);
            tachypneaDataVolume_ = 0;
        }
        public static final int HEALTHY_DATA_VOLUME_FIELD_NUMBER = 7;
        private int healthyDataVolume_;
        @Override
        public boolean hasHealthyDataVolume() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        @Override
        public int getHealthyDataVolume() {
            return healthyDataVolume_;
        }
        private void setHealthyDataVolume(int value) {
            bitField0_ |= 0x00000040;
            healthyDataVolume_ = value;
        }
        private void clearHealthyDataVolume() {
            bitField0_ = (bitField0_ & ~0x00000040);
            healthyDataVolume_ = 0;
        }
        public static final int RESPIRATORY_RATE_SERIES_FIELD_NUMBER = 8;
        private com.google.protobuf.Internal.ProtobufList<TimeSeriesData.TimeSeriesIntData> respiratoryRateSeries_;
        @Override
        public List<TimeSeriesData.TimeSeriesIntData> getRespiratoryRateSeriesList() {
            return respiratoryRateSeries_;
        }
        public List<? extends TimeSeriesData.TimeSeriesIntDataOrBuilder>
        getRespiratoryRateSeriesOrBuilderList() {
            return respiratoryRateSeries_;
        }
        @Override
        public int getRespiratoryRateSeriesCount() {
            return respiratoryRateSeries_.size();
        }
        @Override
        public TimeSeriesData.TimeSeriesIntData getRespiratoryRateSeries(int index) {
            return respiratoryRateSeries_.get(index);
        }
        public TimeSeriesData.TimeSeriesIntDataOrBuilder getRespiratoryRateSeriesOrBuilder(
                int index) {
            return respiratoryRateSeries_.get(index);
        }
        private void ensureRespiratoryRateSeriesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<TimeSeriesData.TimeSeriesIntData> tmp = respiratoryRateSeries_;
            if (!tmp.isModifiable()) {
                respiratoryRateSeries_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setRespiratoryRateSeries(
                int index, TimeSeriesData.TimeSeriesIntData value) {
            value.getClass();
            ensureRespiratoryRateSeriesIsMutable();
            respiratoryRateSeries_.set(index, value);
        }
        private void removeRespiratoryRateSeries(int index) {
            ensureRespiratoryRateSeriesIsMutable();
            respiratoryRateSeries_.remove(index);
        }
        private void addRespiratoryRateSeries(TimeSeriesData.TimeSeriesIntData value) {
            value.getClass();
            ensureRespiratoryRateSeriesIsMutable();
            respiratoryRateSeries_.add(value);
        }
        private void addRespiratoryRateSeries(
                int index, TimeSeriesData.TimeSeriesIntData value) {
            value.getClass();
            ensureRespiratoryRateSeriesIsMutable();
            respiratoryRateSeries_.add(index, value);
        }

        private void addAllRespiratoryRateSeries(
                Iterable<? extends TimeSeriesData.TimeSeriesIntData> values) {
            ensureRespiratoryRateSeriesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, respiratoryRateSeries_);
        }

        private void clearRespiratoryRateSeries() {
            respiratoryRateSeries_ = emptyProtobufList();
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RespiratoryRateData();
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
                            "totalDataVolume_",
                            "bradypneaDataVolume_",
                            "tachypneaDataVolume_",
                            "healthyDataVolume_",
                            "respiratoryRateSeries_",
                            TimeSeriesData.TimeSeriesIntData.class,
                    };
                    String info =
                            "\u0000\b\u0000\u0001\u0001\b\b\u0000\u0001\u0000\u0001\u1004\u0000\u0002\u1004" +
                                    "\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1004\u0004\u0006\u1004" +
                                    "\u0005\u0007\u1004\u0006\b\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<RespiratoryRateData> parser = PARSER;
                    if (parser == null) {
                        synchronized (RespiratoryRateData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RespiratoryRateData>(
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
        public static RespiratoryRateData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RespiratoryRateData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RespiratoryRateData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RespiratoryRateData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RespiratoryRateData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static RespiratoryRateData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RespiratoryRateData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RespiratoryRateData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RespiratoryRateData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RespiratoryRateData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RespiratoryRateData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static RespiratoryRateData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(RespiratoryRateData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        RespiratoryRateData, Builder> implements
                RespiratoryRateDataOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public boolean hasMin() {
                return instance.hasMin();
            }
            @Override
            public int getMin() {
                return instance.getMin();
            }
            public Builder setMin(int value) {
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
            public int getMax() {
                return instance.getMax();
            }

            public Builder setMax(int value) {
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
            public int getAvg() {
                return instance.getAvg();
            }

            public Builder setAvg(int value) {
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
            public boolean hasBradypneaDataVolume() {
                return instance.hasBradypneaDataVolume();
            }
            @Override
            public int getBradypneaDataVolume() {
                return instance.getBradypneaDataVolume();
            }

            public Builder setBradypneaDataVolume(int value) {
                copyOnWrite();
                instance.setBradypneaDataVolume(value);
                return this;
            }

            public Builder clearBradypneaDataVolume() {
                copyOnWrite();
                instance.clearBradypneaDataVolume();
                return this;
            }
            @Override
            public boolean hasTachypneaDataVolume() {
                return instance.hasTachypneaDataVolume();
            }
            @Override
            public int getTachypneaDataVolume() {
                return instance.getTachypneaDataVolume();
            }

            public Builder setTachypneaDataVolume(int value) {
                copyOnWrite();
                instance.setTachypneaDataVolume(value);
                return this;
            }

            public Builder clearTachypneaDataVolume() {
                copyOnWrite();
                instance.clearTachypneaDataVolume();
                return this;
            }
            @Override
            public boolean hasHealthyDataVolume() {
                return instance.hasHealthyDataVolume();
            }
            @Override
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
            @Override
            public List<TimeSeriesData.TimeSeriesIntData> getRespiratoryRateSeriesList() {
                return Collections.unmodifiableList(
                        instance.getRespiratoryRateSeriesList());
            }
            @Override
            public int getRespiratoryRateSeriesCount() {
                return instance.getRespiratoryRateSeriesCount();
            }
            @Override
            public TimeSeriesData.TimeSeriesIntData getRespiratoryRateSeries(int index) {
                return instance.getRespiratoryRateSeries(index);
            }

            public Builder setRespiratoryRateSeries(
                    int index, TimeSeriesData.TimeSeriesIntData value) {
                copyOnWrite();
                instance.setRespiratoryRateSeries(index, value);
                return this;
            }

            public Builder setRespiratoryRateSeries(
                    int index, TimeSeriesData.TimeSeriesIntData.Builder builderForValue) {
                copyOnWrite();
                instance.setRespiratoryRateSeries(index, builderForValue.build());
                return this;
            }

            public Builder addRespiratoryRateSeries(TimeSeriesData.TimeSeriesIntData value) {
                copyOnWrite();
                instance.addRespiratoryRateSeries(value);
                return this;
            }

            public Builder addRespiratoryRateSeries(
                    int index, TimeSeriesData.TimeSeriesIntData value) {
                copyOnWrite();
                instance.addRespiratoryRateSeries(index, value);
                return this;
            }

            public Builder addRespiratoryRateSeries(
                    TimeSeriesData.TimeSeriesIntData.Builder builderForValue) {
                copyOnWrite();
                instance.addRespiratoryRateSeries(builderForValue.build());
                return this;
            }

            public Builder addRespiratoryRateSeries(
                    int index, TimeSeriesData.TimeSeriesIntData.Builder builderForValue) {
                copyOnWrite();
                instance.addRespiratoryRateSeries(index, builderForValue.build());
                return this;
            }

            public Builder addAllRespiratoryRateSeries(
                    Iterable<? extends TimeSeriesData.TimeSeriesIntData> values) {
                copyOnWrite();
                instance.addAllRespiratoryRateSeries(values);
                return this;
            }

            public Builder clearRespiratoryRateSeries() {
                copyOnWrite();
                instance.clearRespiratoryRateSeries();
                return this;
            }

            public Builder removeRespiratoryRateSeries(int index) {
                copyOnWrite();
                instance.removeRespiratoryRateSeries(index);
                return this;
            }
        }

        private static final RespiratoryRateData DEFAULT_INSTANCE;
        static {
            RespiratoryRateData defaultInstance = new RespiratoryRateData();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    RespiratoryRateData.class, defaultInstance);
        }

        public static RespiratoryRateData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<RespiratoryRateData> PARSER;

        public static com.google.protobuf.Parser<RespiratoryRateData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}

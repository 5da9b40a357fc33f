package elvovio.sleepal_app.temperature.v1;

public final class Temperature {
    private Temperature() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class TemperatureData extends
            com.google.protobuf.GeneratedMessageLite<
                    TemperatureData, TemperatureData.Builder> implements
            TemperatureDataOrBuilder {
        private TemperatureData() {
        }

        private void addAllTemperatureSeries(
                Iterable<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> values) {
            ensureTemperatureSeriesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, temperatureSeries_);
        }

        private void addTemperatureSeries(int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
            value.getClass();
            ensureTemperatureSeriesIsMutable();
            temperatureSeries_.add(index, value);
        }

        private void addTemperatureSeries(elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
            value.getClass();
            ensureTemperatureSeriesIsMutable();
            temperatureSeries_.add(value);
        }

        private void clearAbnormalDataVolume() {
            bitField0_ = (bitField0_ & ~0x00000010);
            abnormalDataVolume_ = 0;
        }

        private void clearAvg() {
            bitField0_ = (bitField0_ & ~0x00000004);
            avg_ = 0D;
        }

        private void clearMax() {
            bitField0_ = (bitField0_ & ~0x00000002);
            max_ = 0D;
        }

        private void clearMin() {
            bitField0_ = (bitField0_ & ~0x00000001);
            min_ = 0D;
        }

        private void clearNormalDataVolume() {
            bitField0_ = (bitField0_ & ~0x00000020);
            normalDataVolume_ = 0;
        }

        private void clearTemperatureSeries() {
            temperatureSeries_ = emptyProtobufList();
        }

        private void clearTotalDataVolume() {
            bitField0_ = (bitField0_ & ~0x00000008);
            totalDataVolume_ = 0;
        }

        private void ensureTemperatureSeriesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> tmp = temperatureSeries_;
            if (!tmp.isModifiable()) {
                temperatureSeries_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.Builder newBuilder() {
            return (elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.Builder newBuilder(elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData prototype) {
            return (elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static com.google.protobuf.Parser<TemperatureData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeTemperatureSeries(int index) {
            ensureTemperatureSeriesIsMutable();
            temperatureSeries_.remove(index);
        }

        private void setAbnormalDataVolume(int value) {
            bitField0_ |= 0x00000010;
            abnormalDataVolume_ = value;
        }

        private void setAvg(double value) {
            bitField0_ |= 0x00000004;
            avg_ = value;
        }

        private void setMax(double value) {
            bitField0_ |= 0x00000002;
            max_ = value;
        }

        private void setMin(double value) {
            bitField0_ |= 0x00000001;
            min_ = value;
        }

        private void setNormalDataVolume(int value) {
            bitField0_ |= 0x00000020;
            normalDataVolume_ = value;
        }

        private void setTemperatureSeries(int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
            value.getClass();
            ensureTemperatureSeriesIsMutable();
            temperatureSeries_.set(index, value);
        }

        private void setTotalDataVolume(int value) {
            bitField0_ |= 0x00000008;
            totalDataVolume_ = value;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData();
                }
                case NEW_BUILDER: {
                    return new elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "min_",
                            "max_",
                            "avg_",
                            "temperatureSeries_",
                            elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData.class,
                            "totalDataVolume_",
                            "abnormalDataVolume_",
                            "normalDataVolume_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u1000\u0000\u0002"
                                    + "\u1000\u0001\u0003\u1000\u0002\u0004\u001b\u0005\u1004\u0003\u0006\u1004\u0004\u0007\u1004\u0005";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData> parser = PARSER;
                    if (parser == null) {
                        synchronized (elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData>(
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


        private int bitField0_;
        public static final int MIN_FIELD_NUMBER = 1;
        private double min_;
        /**
         * @return Whether the min field is set.
         */
        @Override
        public boolean hasMin() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * @return The min.
         */
        @Override
        public double getMin() {
            return min_;
        }

        public static final int MAX_FIELD_NUMBER = 2;
        private double max_;
        /**
         * @return Whether the max field is set.
         */
        @Override
        public boolean hasMax() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * @return The max.
         */
        @Override
        public double getMax() {
            return max_;
        }

        public static final int AVG_FIELD_NUMBER = 3;
        private double avg_;
        /**
         * @return Whether the avg field is set.
         */
        @Override
        public boolean hasAvg() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * @return The avg.
         */
        @Override
        public double getAvg() {
            return avg_;
        }

        public static final int TEMPERATURE_SERIES_FIELD_NUMBER = 4;
        private com.google.protobuf.Internal.ProtobufList<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> temperatureSeries_ =
                emptyProtobufList();
        @Override
        public java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> getTemperatureSeriesList() {
            return temperatureSeries_;
        }
        public java.util.List<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleDataOrBuilder>
        getTemperatureSeriesOrBuilderList() {
            return temperatureSeries_;
        }
        @Override
        public int getTemperatureSeriesCount() {
            return temperatureSeries_.size();
        }
        @Override
        public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData getTemperatureSeries(int index) {
            return temperatureSeries_.get(index);
        }
        public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleDataOrBuilder getTemperatureSeriesOrBuilder(
                int index) {
            return temperatureSeries_.get(index);
        }

        public static final int TOTAL_DATA_VOLUME_FIELD_NUMBER = 5;
        private int totalDataVolume_;
        /**
         * @return Whether the totalDataVolume field is set.
         */
        @Override
        public boolean hasTotalDataVolume() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * @return The totalDataVolume.
         */
        @Override
        public int getTotalDataVolume() {
            return totalDataVolume_;
        }

        public static final int ABNORMAL_DATA_VOLUME_FIELD_NUMBER = 6;
        private int abnormalDataVolume_;
        /**
         * @return Whether the abnormalDataVolume field is set.
         */
        @Override
        public boolean hasAbnormalDataVolume() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * @return The abnormalDataVolume.
         */
        @Override
        public int getAbnormalDataVolume() {
            return abnormalDataVolume_;
        }

        public static final int NORMAL_DATA_VOLUME_FIELD_NUMBER = 7;
        private int normalDataVolume_;
        /**
         * @return Whether the normalDataVolume field is set.
         */
        @Override
        public boolean hasNormalDataVolume() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * @return The normalDataVolume.
         */
        @Override
        public int getNormalDataVolume() {
            return normalDataVolume_;
        }

        private static volatile com.google.protobuf.Parser<TemperatureData> PARSER;

        private static final elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData DEFAULT_INSTANCE;
        static {
            TemperatureData defaultInstance = new TemperatureData();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    TemperatureData.class, defaultInstance);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData, Builder> implements
                elvovio.sleepal_app.temperature.v1.Temperature.TemperatureDataOrBuilder {
            // Construct using elvovio.sleepal_app.temperature.v1.Temperature.TemperatureData.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder addAllTemperatureSeries(
                    Iterable<? extends elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> values) {
                copyOnWrite();
                instance.addAllTemperatureSeries(values);
                return this;
            }

            public Builder addTemperatureSeries(
                    int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
                copyOnWrite();
                instance.addTemperatureSeries(index, value);
                return this;
            }

            public Builder addTemperatureSeries(
                    elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
                copyOnWrite();
                instance.addTemperatureSeries(value);
                return this;
            }

            public Builder addTemperatureSeries(
                    int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
                copyOnWrite();
                instance.addTemperatureSeries(index, builderForValue.build());
                return this;
            }

            public Builder clearAbnormalDataVolume() {
                copyOnWrite();
                instance.clearAbnormalDataVolume();
                return this;
            }

            public Builder clearAvg() {
                copyOnWrite();
                instance.clearAvg();
                return this;
            }

            public Builder clearMax() {
                copyOnWrite();
                instance.clearMax();
                return this;
            }

            public Builder clearMin() {
                copyOnWrite();
                instance.clearMin();
                return this;
            }

            public Builder clearNormalDataVolume() {
                copyOnWrite();
                instance.clearNormalDataVolume();
                return this;
            }

            public Builder clearTemperatureSeries() {
                copyOnWrite();
                instance.clearTemperatureSeries();
                return this;
            }

            public Builder clearTotalDataVolume() {
                copyOnWrite();
                instance.clearTotalDataVolume();
                return this;
            }

            public Builder removeTemperatureSeries(int index) {
                copyOnWrite();
                instance.removeTemperatureSeries(index);
                return this;
            }

            public Builder setAbnormalDataVolume(int value) {
                copyOnWrite();
                instance.setAbnormalDataVolume(value);
                return this;
            }

            public Builder setAvg(double value) {
                copyOnWrite();
                instance.setAvg(value);
                return this;
            }

            public Builder setMax(double value) {
                copyOnWrite();
                instance.setMax(value);
                return this;
            }

            public Builder setMin(double value) {
                copyOnWrite();
                instance.setMin(value);
                return this;
            }

            public Builder setNormalDataVolume(int value) {
                copyOnWrite();
                instance.setNormalDataVolume(value);
                return this;
            }

            public Builder setTemperatureSeries(
                    int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData value) {
                copyOnWrite();
                instance.setTemperatureSeries(index, value);
                return this;
            }

            public Builder setTemperatureSeries(
                    int index, elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
                copyOnWrite();
                instance.setTemperatureSeries(index, builderForValue.build());
                return this;
            }

            public Builder setTotalDataVolume(int value) {
                copyOnWrite();
                instance.setTotalDataVolume(value);
                return this;
            }

            public Builder addTemperatureSeries(
                    elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData.Builder builderForValue) {
                copyOnWrite();
                instance.addTemperatureSeries(builderForValue.build());
                return this;
            }
            /**
             * @return Whether the min field is set.
             */
            @Override
            public boolean hasMin() {
                return instance.hasMin();
            }
            /**
             * @return The min.
             */
            @Override
            public double getMin() {
                return instance.getMin();
            }

            /**
             * @return Whether the max field is set.
             */
            @Override
            public boolean hasMax() {
                return instance.hasMax();
            }
            /**
             * @return The max.
             */
            @Override
            public double getMax() {
                return instance.getMax();
            }

            /**
             * @return Whether the avg field is set.
             */
            @Override
            public boolean hasAvg() {
                return instance.hasAvg();
            }
            /**
             * @return The avg.
             */
            @Override
            public double getAvg() {
                return instance.getAvg();
            }

            @Override
            public java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData> getTemperatureSeriesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getTemperatureSeriesList());
            }
            @Override
            public int getTemperatureSeriesCount() {
                return instance.getTemperatureSeriesCount();
            }
            @Override
            public elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData getTemperatureSeries(int index) {
                return instance.getTemperatureSeries(index);
            }

            /**
             * @return Whether the totalDataVolume field is set.
             */
            @Override
            public boolean hasTotalDataVolume() {
                return instance.hasTotalDataVolume();
            }
            /**
             * @return The totalDataVolume.
             */
            @Override
            public int getTotalDataVolume() {
                return instance.getTotalDataVolume();
            }

            /**
             * @return Whether the abnormalDataVolume field is set.
             */
            @Override
            public boolean hasAbnormalDataVolume() {
                return instance.hasAbnormalDataVolume();
            }
            /**
             * @return The abnormalDataVolume.
             */
            @Override
            public int getAbnormalDataVolume() {
                return instance.getAbnormalDataVolume();
            }

            /**
             * @return Whether the normalDataVolume field is set.
             */
            @Override
            public boolean hasNormalDataVolume() {
                return instance.hasNormalDataVolume();
            }
            /**
             * @return The normalDataVolume.
             */
            @Override
            public int getNormalDataVolume() {
                return instance.getNormalDataVolume();
            }
        }
    }

    public interface TemperatureDataOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * @return Whether the min field is set.
         */
        boolean hasMin();
        /**
         * @return The min.
         */
        double getMin();

        /**
         * @return Whether the max field is set.
         */
        boolean hasMax();
        /**
         * @return The max.
         */
        double getMax();

        /**
         * @return Whether the avg field is set.
         */
        boolean hasAvg();
        /**
         * @return The avg.
         */
        double getAvg();

        java.util.List<elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData>
        getTemperatureSeriesList();
        elvovio.common.time_series.v1.TimeSeriesData.TimeSeriesDoubleData getTemperatureSeries(int index);
        int getTemperatureSeriesCount();

        /**
         * @return Whether the totalDataVolume field is set.
         */
        boolean hasTotalDataVolume();
        /**
         * @return The totalDataVolume.
         */
        int getTotalDataVolume();

        /**
         * @return Whether the abnormalDataVolume field is set.
         */
        boolean hasAbnormalDataVolume();
        /**
         * @return The abnormalDataVolume.
         */
        int getAbnormalDataVolume();

        /**
         * @return Whether the normalDataVolume field is set.
         */
        boolean hasNormalDataVolume();
        /**
         * @return The normalDataVolume.
         */
        int getNormalDataVolume();
    }

}

package elvovio.sleepal_app.bdi.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import java.nio.ByteBuffer;

public final class Bdi {

    private Bdi() { }
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface BdiDataOrBuilder extends
            // @@protoc_insertion_point(interface_extends:BdiData)
            MessageLiteOrBuilder {

        /**
         * @return Whether the supineBdi field is set.
         */
        boolean hasSupineBdi();
        /**
         * @return The supineBdi.
         */
        int getSupineBdi();

        /**
         * @return Whether the leftLateralBdi field is set.
         */
        @java.lang.Deprecated boolean hasLeftLateralBdi();
        /**
         * @return The leftLateralBdi.
         */
        @java.lang.Deprecated int getLeftLateralBdi();

        /**
         * @return Whether the rightLateralBdi field is set.
         */
        @java.lang.Deprecated boolean hasRightLateralBdi();
        /**
         * @return The rightLateralBdi.
         */
        @java.lang.Deprecated int getRightLateralBdi();

        /**
         * @return Whether the proneBdi field is set.
         */
        @java.lang.Deprecated boolean hasProneBdi();
        /**
         * @return The proneBdi.
         */
        @java.lang.Deprecated int getProneBdi();

        /**
         * @return Whether the bdi field is set.
         */
        boolean hasBdi();
        /**
         * @return The bdi.
         */
        int getBdi();

        /**
         * @return Whether the otherBdi field is set.
         */
        boolean hasOtherBdi();
        /**
         * @return The otherBdi.
         */
        int getOtherBdi();

        /**
         * @return Whether the lateralBdi field is set.
         */
        boolean hasLateralBdi();
        /**
         * @return The lateralBdi.
         */
        int getLateralBdi();

        /**
         * @return The dataVersion.
         */
        int getDataVersion();
    }
    /**
     * Protobuf type {@code BdiData}
     */
    public static final class BdiData extends
            com.google.protobuf.GeneratedMessageLite<
                    BdiData, BdiData.Builder> implements
            // @@protoc_insertion_point(message_implements:BdiData)
            BdiDataOrBuilder {
        private BdiData() {
        }
        private int bitField0_;
        public static final int SUPINE_BDI_FIELD_NUMBER = 1;
        private int supineBdi_;
        /**
         * @return Whether the supineBdi field is set.
         */
        @java.lang.Override
        public boolean hasSupineBdi() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * @return The supineBdi.
         */
        @java.lang.Override
        public int getSupineBdi() {
            return supineBdi_;
        }
        /**
         * @param value The supineBdi to set.
         */
        private void setSupineBdi(int value) {
            bitField0_ |= 0x00000001;
            supineBdi_ = value;
        }
        private void clearSupineBdi() {
            bitField0_ = (bitField0_ & ~0x00000001);
            supineBdi_ = 0;
        }

        public static final int LEFT_LATERAL_BDI_FIELD_NUMBER = 2;
        private int leftLateralBdi_;
        /**
         * @return Whether the leftLateralBdi field is set.
         */
        @java.lang.Override
        @java.lang.Deprecated public boolean hasLeftLateralBdi() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * @return The leftLateralBdi.
         */
        @java.lang.Override
        @java.lang.Deprecated public int getLeftLateralBdi() {
            return leftLateralBdi_;
        }
        /**
         * @param value The leftLateralBdi to set.
         */
        private void setLeftLateralBdi(int value) {
            bitField0_ |= 0x00000002;
            leftLateralBdi_ = value;
        }
        private void clearLeftLateralBdi() {
            bitField0_ = (bitField0_ & ~0x00000002);
            leftLateralBdi_ = 0;
        }

        public static final int RIGHT_LATERAL_BDI_FIELD_NUMBER = 3;
        private int rightLateralBdi_;
        /**
         * @return Whether the rightLateralBdi field is set.
         */
        @java.lang.Override
        @java.lang.Deprecated public boolean hasRightLateralBdi() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * @return The rightLateralBdi.
         */
        @java.lang.Override
        @java.lang.Deprecated public int getRightLateralBdi() {
            return rightLateralBdi_;
        }
        /**
         * @param value The rightLateralBdi to set.
         */
        private void setRightLateralBdi(int value) {
            bitField0_ |= 0x00000004;
            rightLateralBdi_ = value;
        }
        private void clearRightLateralBdi() {
            bitField0_ = (bitField0_ & ~0x00000004);
            rightLateralBdi_ = 0;
        }

        public static final int PRONE_BDI_FIELD_NUMBER = 4;
        private int proneBdi_;
        /**
         * @return Whether the proneBdi field is set.
         */
        @java.lang.Override
        @java.lang.Deprecated public boolean hasProneBdi() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * @return The proneBdi.
         */
        @java.lang.Override
        @java.lang.Deprecated public int getProneBdi() {
            return proneBdi_;
        }
        /**
         * @param value The proneBdi to set.
         */
        private void setProneBdi(int value) {
            bitField0_ |= 0x00000008;
            proneBdi_ = value;
        }
        private void clearProneBdi() {
            bitField0_ = (bitField0_ & ~0x00000008);
            proneBdi_ = 0;
        }

        public static final int BDI_FIELD_NUMBER = 5;
        private int bdi_;
        /**
         * @return Whether the bdi field is set.
         */
        @java.lang.Override
        public boolean hasBdi() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * @return The bdi.
         */
        @java.lang.Override
        public int getBdi() {
            return bdi_;
        }
        /**
         * @param value The bdi to set.
         */
        private void setBdi(int value) {
            bitField0_ |= 0x00000010;
            bdi_ = value;
        }
        private void clearBdi() {
            bitField0_ = (bitField0_ & ~0x00000010);
            bdi_ = 0;
        }

        public static final int OTHER_BDI_FIELD_NUMBER = 6;
        private int otherBdi_;
        /**
         * @return Whether the otherBdi field is set.
         */
        @java.lang.Override
        public boolean hasOtherBdi() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * @return The otherBdi.
         */
        @java.lang.Override
        public int getOtherBdi() {
            return otherBdi_;
        }
        /**
         * @param value The otherBdi to set.
         */
        private void setOtherBdi(int value) {
            bitField0_ |= 0x00000020;
            otherBdi_ = value;
        }
        private void clearOtherBdi() {
            bitField0_ = (bitField0_ & ~0x00000020);
            otherBdi_ = 0;
        }

        public static final int LATERAL_BDI_FIELD_NUMBER = 7;
        private int lateralBdi_;
        /**
         * @return Whether the lateralBdi field is set.
         */
        @java.lang.Override
        public boolean hasLateralBdi() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * @return The lateralBdi.
         */
        @java.lang.Override
        public int getLateralBdi() {
            return lateralBdi_;
        }
        /**
         * @param value The lateralBdi to set.
         */
        private void setLateralBdi(int value) {
            bitField0_ |= 0x00000040;
            lateralBdi_ = value;
        }
        private void clearLateralBdi() {
            bitField0_ = (bitField0_ & ~0x00000040);
            lateralBdi_ = 0;
        }

        public static final int DATA_VERSION_FIELD_NUMBER = 8;
        private int dataVersion_;
        /**
         * @return The dataVersion.
         */
        @java.lang.Override
        public int getDataVersion() {
            return dataVersion_;
        }
        /**
         * @param value The dataVersion to set.
         */
        private void setDataVersion(int value) {

            dataVersion_ = value;
        }
        private void clearDataVersion() {
            dataVersion_ = 0;
        }

        public static BdiData parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BdiData parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BdiData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BdiData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BdiData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BdiData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BdiData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static BdiData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BdiData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BdiData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BdiData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static BdiData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BdiData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code BdiData}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BdiData, Builder> implements
                // @@protoc_insertion_point(builder_implements:BdiData)
                BdiDataOrBuilder {
            // Construct using Bdi.BdiData.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return Whether the supineBdi field is set.
             */
            @java.lang.Override
            public boolean hasSupineBdi() {
                return instance.hasSupineBdi();
            }
            /**
             * @return The supineBdi.
             */
            @java.lang.Override
            public int getSupineBdi() {
                return instance.getSupineBdi();
            }
            /**
             * @param value The supineBdi to set.
             * @return This builder for chaining.
             */
            public Builder setSupineBdi(int value) {
                copyOnWrite();
                instance.setSupineBdi(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearSupineBdi() {
                copyOnWrite();
                instance.clearSupineBdi();
                return this;
            }

            /**
             * @return Whether the leftLateralBdi field is set.
             */
            @java.lang.Override
            @java.lang.Deprecated public boolean hasLeftLateralBdi() {
                return instance.hasLeftLateralBdi();
            }
            /**
             * @return The leftLateralBdi.
             */
            @java.lang.Override
            @java.lang.Deprecated public int getLeftLateralBdi() {
                return instance.getLeftLateralBdi();
            }
            /**
             * @param value The leftLateralBdi to set.
             * @return This builder for chaining.
             */
            @java.lang.Deprecated public Builder setLeftLateralBdi(int value) {
                copyOnWrite();
                instance.setLeftLateralBdi(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            @java.lang.Deprecated public Builder clearLeftLateralBdi() {
                copyOnWrite();
                instance.clearLeftLateralBdi();
                return this;
            }

            /**
             * @return Whether the rightLateralBdi field is set.
             */
            @java.lang.Override
            @java.lang.Deprecated public boolean hasRightLateralBdi() {
                return instance.hasRightLateralBdi();
            }
            /**
             * @return The rightLateralBdi.
             */
            @java.lang.Override
            @java.lang.Deprecated public int getRightLateralBdi() {
                return instance.getRightLateralBdi();
            }
            /**
             * @param value The rightLateralBdi to set.
             * @return This builder for chaining.
             */
            @java.lang.Deprecated public Builder setRightLateralBdi(int value) {
                copyOnWrite();
                instance.setRightLateralBdi(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            @java.lang.Deprecated public Builder clearRightLateralBdi() {
                copyOnWrite();
                instance.clearRightLateralBdi();
                return this;
            }

            /**
             * @return Whether the proneBdi field is set.
             */
            @java.lang.Override
            @java.lang.Deprecated public boolean hasProneBdi() {
                return instance.hasProneBdi();
            }
            /**
             * @return The proneBdi.
             */
            @java.lang.Override
            @java.lang.Deprecated public int getProneBdi() {
                return instance.getProneBdi();
            }
            /**
             * @param value The proneBdi to set.
             * @return This builder for chaining.
             */
            @java.lang.Deprecated public Builder setProneBdi(int value) {
                copyOnWrite();
                instance.setProneBdi(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            @java.lang.Deprecated public Builder clearProneBdi() {
                copyOnWrite();
                instance.clearProneBdi();
                return this;
            }

            /**
             * @return Whether the bdi field is set.
             */
            @java.lang.Override
            public boolean hasBdi() {
                return instance.hasBdi();
            }
            /**
             * @return The bdi.
             */
            @java.lang.Override
            public int getBdi() {
                return instance.getBdi();
            }
            /**
             * @param value The bdi to set.
             * @return This builder for chaining.
             */
            public Builder setBdi(int value) {
                copyOnWrite();
                instance.setBdi(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearBdi() {
                copyOnWrite();
                instance.clearBdi();
                return this;
            }

            /**
             * @return Whether the otherBdi field is set.
             */
            @java.lang.Override
            public boolean hasOtherBdi() {
                return instance.hasOtherBdi();
            }
            /**
             * @return The otherBdi.
             */
            @java.lang.Override
            public int getOtherBdi() {
                return instance.getOtherBdi();
            }
            /**
             * @param value The otherBdi to set.
             * @return This builder for chaining.
             */
            public Builder setOtherBdi(int value) {
                copyOnWrite();
                instance.setOtherBdi(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearOtherBdi() {
                copyOnWrite();
                instance.clearOtherBdi();
                return this;
            }

            /**
             * @return Whether the lateralBdi field is set.
             */
            @java.lang.Override
            public boolean hasLateralBdi() {
                return instance.hasLateralBdi();
            }
            /**
             * @return The lateralBdi.
             */
            @java.lang.Override
            public int getLateralBdi() {
                return instance.getLateralBdi();
            }
            /**
             * @param value The lateralBdi to set.
             * @return This builder for chaining.
             */
            public Builder setLateralBdi(int value) {
                copyOnWrite();
                instance.setLateralBdi(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearLateralBdi() {
                copyOnWrite();
                instance.clearLateralBdi();
                return this;
            }

            /**
             * @return The dataVersion.
             */
            @java.lang.Override
            public int getDataVersion() {
                return instance.getDataVersion();
            }
            /**
             * @param value The dataVersion to set.
             * @return This builder for chaining.
             */
            public Builder setDataVersion(int value) {
                copyOnWrite();
                instance.setDataVersion(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearDataVersion() {
                copyOnWrite();
                instance.clearDataVersion();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:BdiData)
        }
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BdiData();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "supineBdi_",
                            "leftLateralBdi_",
                            "rightLateralBdi_",
                            "proneBdi_",
                            "bdi_",
                            "otherBdi_",
                            "lateralBdi_",
                            "dataVersion_",
                    };
                    String info =
                            "\u0000\u0008\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1004\u0000\u0002"
                                    + "\u1004\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1004\u0004\u0006\u1004\u0005"
                                    + "\u0007\u1004\u0006\b\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BdiData> parser = PARSER;
                    if (parser == null) {
                        synchronized (BdiData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        // @@protoc_insertion_point(class_scope:BdiData)
        private static final BdiData DEFAULT_INSTANCE;
        static {
            BdiData defaultInstance = new BdiData();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BdiData.class, defaultInstance);
        }

        public static BdiData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<BdiData> PARSER;

        public static com.google.protobuf.Parser<BdiData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    // @@protoc_insertion_point(outer_class_scope)
}

// Stand-in for the Matter/CHIP SDK's chip.setuppayload.SetupPayloadParser (the SDK is not served
// by any registry; its parser is native code): reads the QR code ("MT:" + base-38) and the
// 11-digit manual pairing code as the Matter specification lays them out.
package chip.setuppayload;

public final class SetupPayloadParser {
  private static final String QR_PREFIX = "MT:";
  private static final String BASE38 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.";

  public SetupPayload parseQrCode(String qrCode) throws SetupPayloadException {
    if (qrCode == null || !qrCode.startsWith(QR_PREFIX)) {
      throw new SetupPayloadException("not a Matter QR code");
    }
    String body = qrCode.substring(QR_PREFIX.length());
    int end = body.indexOf('*');
    byte[] bytes = base38Decode(end >= 0 ? body.substring(0, end) : body);
    // Only the 88 bits read below are decoded; any optional TLV data after them is ignored here,
    // whereas the SDK parses it too.
    if (bytes.length < 11) {
      throw new SetupPayloadException("QR code payload too short");
    }
    int[] offset = {0};
    SetupPayload payload = new SetupPayload();
    payload.version = (int) bits(bytes, offset, 3);
    payload.vendorId = (int) bits(bytes, offset, 16);
    payload.productId = (int) bits(bytes, offset, 16);
    payload.commissioningFlow = (int) bits(bytes, offset, 2);
    payload.discoveryCapabilities = (int) bits(bytes, offset, 8);
    payload.discriminator = (int) bits(bytes, offset, 12);
    payload.setupPinCode = bits(bytes, offset, 27);
    payload.hasShortDiscriminator = false;
    return payload;
  }

  public SetupPayload parseManualEntryCode(String entryCode) throws SetupPayloadException {
    String digits = entryCode == null ? "" : entryCode.replaceAll("[\\s-]", "");
    // The last digit, the check digit, is not verified here, unlike the SDK, which rejects a code
    // whose check digit does not match.
    if (!digits.matches("\\d{11}|\\d{21}")) {
      throw new SetupPayloadException("manual code must have 11 or 21 digits");
    }
    int first = digits.charAt(0) - '0';
    int chunk2 = Integer.parseInt(digits.substring(1, 6));
    int chunk3 = Integer.parseInt(digits.substring(6, 10));
    SetupPayload payload = new SetupPayload();
    payload.discriminator = ((first & 0x3) << 2) | ((chunk2 >> 14) & 0x3);
    payload.hasShortDiscriminator = true;
    payload.setupPinCode = (chunk2 & 0x3FFF) | ((long) chunk3 << 14);
    payload.commissioningFlow = (first & 0x4) != 0 ? 2 : 0;
    if (digits.length() == 21) {
      payload.vendorId = Integer.parseInt(digits.substring(10, 15));
      payload.productId = Integer.parseInt(digits.substring(15, 20));
    }
    return payload;
  }

  private static long bits(byte[] bytes, int[] offset, int count) {
    long value = 0;
    for (int i = 0; i < count; i++) {
      int bit = offset[0] + i;
      if (((bytes[bit / 8] >> (bit % 8)) & 1) != 0) {
        value |= 1L << i;
      }
    }
    offset[0] += count;
    return value;
  }

  private static byte[] base38Decode(String text) throws SetupPayloadException {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    for (int i = 0; i < text.length(); i += 5) {
      int len = Math.min(5, text.length() - i);
      int bytesInChunk = len == 5 ? 3 : len == 4 ? 2 : len == 2 ? 1 : -1;
      if (bytesInChunk < 0) {
        throw new SetupPayloadException("bad base-38 length");
      }
      long value = 0;
      for (int j = len - 1; j >= 0; j--) {
        int digit = BASE38.indexOf(text.charAt(i + j));
        if (digit < 0) {
          throw new SetupPayloadException("bad base-38 character");
        }
        value = value * 38 + digit;
      }
      for (int b = 0; b < bytesInChunk; b++) {
        out.write((int) (value & 0xFF));
        value >>= 8;
      }
    }
    return out.toByteArray();
  }

  public static final class SetupPayloadException extends Exception {
    public SetupPayloadException(String message) {
      super(message);
    }
  }
}

/*
 * Checks that FacePassRCAttribute reads its first argument as a bit mask of the attributes that
 * are set. Each attribute whose bit is clear, or whose index lies outside its enum, comes out as
 * INVALID.
 */
package mcv.facepass.types;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FacePassRCAttributeTest {

    @Test
    public void flagBitsChooseTheAttributesThatAreSet() {
        // 0x05 sets bits 0 and 2 and clears bit 1. So hair index 3 and hat index 2 are used, while
        // beard stays INVALID even though index 1 was passed, as do the attributes in bits 3 to 5.
        FacePassRCAttribute attr = new FacePassRCAttribute(0x05, 3, 1, 2, 1, 1, 1);
        assertEquals(FacePassRCAttribute.FacePassHairType.LONG_HAIR, attr.hairType);
        assertEquals(FacePassRCAttribute.FacePassHatType.CHEF_HAT, attr.hatType);
        assertEquals(FacePassRCAttribute.FacePassBeardType.INVALID, attr.beardType);
        assertEquals(FacePassRCAttribute.FacePassRespiratorType.INVALID, attr.respiratorType);
        assertEquals(FacePassRCAttribute.FacePassGlassesType.INVALID, attr.glassesType);
        assertEquals(FacePassRCAttribute.FacePassSkinColorType.INVALID, attr.skinColorType);
    }

    @Test
    public void indexOutsideItsEnumFallsToInvalid() {
        // 0x3F sets all six low bits, so every attribute is read. Each index given here, including
        // -1, lies outside its enum.
        FacePassRCAttribute attr = new FacePassRCAttribute(0x3F, -1, 5, 10, 7, 6, 6);
        assertEquals(FacePassRCAttribute.FacePassHairType.INVALID, attr.hairType);
        assertEquals(FacePassRCAttribute.FacePassBeardType.INVALID, attr.beardType);
        assertEquals(FacePassRCAttribute.FacePassHatType.INVALID, attr.hatType);
        assertEquals(FacePassRCAttribute.FacePassRespiratorType.INVALID, attr.respiratorType);
        assertEquals(FacePassRCAttribute.FacePassGlassesType.INVALID, attr.glassesType);
        assertEquals(FacePassRCAttribute.FacePassSkinColorType.INVALID, attr.skinColorType);
    }
}

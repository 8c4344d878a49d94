/*
 * Holds the outcome of face attribute recognition as six enum fields: hair, beard, hat,
 * respirator, glasses and skin colour. The no-argument constructor marks every attribute INVALID.
 * The int constructor turns raw ordinals into enum constants and uses one bit of flag per
 * attribute to say whether that value was supplied. A clear bit or an out-of-range ordinal falls
 * back to INVALID, so no field is left null by either constructor.
 */
package mcv.facepass.types;

/**
 * 属性识别结果定义。
 *
 */
public class FacePassRCAttribute {
	/**
	 * 发型。
	 */
	public FacePassHairType hairType;

	/**
	 * 发型取值范围。
	 *
	 */
	public enum FacePassHairType {
		/**秃头**/
		BALD,        
		/**半秃**/
		LITTLE_HAIR, 
		/**短发**/
		SHORT_HAIR,  
		/**长发**/
		LONG_HAIR,   
		/**未知**/
		UNKNOWN,     
		/**无效**/
		INVALID,
	}

	/**
	 * 胡髭。
	 *
	 */
	public FacePassBeardType beardType;

	/**
	 * 胡髭取值范围。
	 *
	 */
	public enum FacePassBeardType {
		/**无胡髭**/
		NO_BEARD,         
		/**有八字胡**/
		MOUSTACHE, 
		/**有胡须**/
		WHISKER,   
		/**未知**/
		UNKNOWN,          
		/**无效**/
		INVALID,
	}

	/**
	 * 头帽。
	 *
	 */
	public FacePassHatType hatType;

	/**
	 * 头帽取值范围。
	 *
	 */
	public enum FacePassHatType {
    	/**无头帽**/
		NO_HAT,         
		/**有安全帽**/
		SAFETY_HELMET,  
		/**有厨师帽**/
		CHEF_HAT,       
		/**有学生帽**/
		STUDENT_HAT,    
		/**有头盔，仅供安检机检测**/
		HELMET,         
		/**有道士帽，仅供安检机检测**/
		TAOISM_HAT,     
		/**有头巾**/
		KERCHIEF,       
		/**有其他头戴物，仅安检机**/
		OTHERS,         
		/**未知**/
		UNKNOWN,        
		/**无效**/
		INVALID,
	}

	/**
	 * 口罩。
	 *
	 */
	public FacePassRespiratorType respiratorType;

	/**
	 * 口罩取值范围。
	 *
	 */
	public enum FacePassRespiratorType {
		/**无口罩**/
		NO_RESPIRATOR,       
		/**有外科口罩**/
		SURGICAL,            
		/**有KN95反雾霾N95口罩**/
		ANTI_POLLUTION,      
		/**有民用口罩**/
		COMMON,              
		/**仅供安检机检测**/
		KITCHEN_TRANSPARENT, 
		/**未知**/
		UNKNOWN,             
		/**无效**/
		INVALID,
	}

	/**
	 * 戴眼镜。
	 *
	 */
	public FacePassGlassesType glassesType;

	/**
	 * 戴眼镜取值范围。
	 *
	 */
	public enum FacePassGlassesType {
		/**不戴眼镜**/
		NO_GLASSES,               
		/**深色镜框**/
		GLASSES_WITH_DARK_FRAME,  
		/**浅色镜框**/
		REGULAR_GLASSES,          
		/**黑色墨镜**/
		SUNGLASSES,               
		/**未知**/
		UNKNOWN,                  
		/**无效**/
		INVALID,
	}

	/**
	 * 肤色。
	 *
	 */
	public FacePassSkinColorType skinColorType;

	/**
	 * 肤色取值范围。
	 *
	 */
	public enum FacePassSkinColorType {
		/**黄色**/
		YELLOW,       
		/**白色**/
		WHITE,        
		/**黑色**/
		BLACK,        
		/**棕色**/
		BROWN,        
		/**未知**/
		UNKNOWN,      
		/**无效**/
		INVALID,
	}

	/**
	 * 创建一个FacePassRCAttribute
	 */
	public FacePassRCAttribute() {
		// Every attribute starts as INVALID rather than null, matching what the other constructor
		// produces when no flag bit is set.
		hairType = FacePassHairType.INVALID;
		beardType = FacePassBeardType.INVALID;
		hatType = FacePassHatType.INVALID;
		respiratorType = FacePassRespiratorType.INVALID;
		glassesType = FacePassGlassesType.INVALID;
		skinColorType = FacePassSkinColorType.INVALID;
	}

	/**
	 * 创建一个FacePassRCAttribute
	 *
	 * @param flag 表示要设置的属性
	 * @param hairType 发型
	 * @param beardType 胡髭
	 * @param hatType 头帽
	 * @param respiratorType 口罩
	 * @param glassesType 戴眼镜
	 * @param skinColorType 肤色
	 */
	public FacePassRCAttribute(int flag, int hairType, int beardType,
			int hatType, int respiratorType, int glassesType, int skinColorType) {
		// Bit 0 of flag gates hair, and bits 1 to 5 gate beard, hat, respirator, glasses and skin
		// colour in that order. For example, flag 1 with hairType 2 gives SHORT_HAIR, while
		// hairType 6 or -1, or bit 0 clear, gives INVALID.
		if ((flag & (1 << 0)) != 0 && hairType >= 0
				&& hairType < FacePassHairType.values().length) {
			// The int is used as an enum ordinal, so reordering the FacePassHairType constants
			// changes how incoming values map.
			this.hairType = FacePassHairType.values()[hairType];
		} else {
			this.hairType = FacePassHairType.INVALID;
		}

		// Bit 1 (value 2) gates beard; with five constants, only ordinals 0 to 4 are accepted.
		if ((flag & (1 << 1)) != 0 && beardType >= 0
				&& beardType < FacePassBeardType.values().length) {
			this.beardType = FacePassBeardType.values()[beardType];
		} else {
			this.beardType = FacePassBeardType.INVALID;
		}

		// Bit 2 (value 4) gates hat; with ten constants, ordinals 0 to 9 are accepted.
		if ((flag & (1 << 2)) != 0 && hatType >= 0
				&& hatType < FacePassHatType.values().length) {
			this.hatType = FacePassHatType.values()[hatType];
		} else {
			this.hatType = FacePassHatType.INVALID;
		}

		// Bit 3 (value 8) gates respirator; ordinals 0 to 6 are accepted.
		if ((flag & (1 << 3)) != 0 && respiratorType >= 0
				&& respiratorType < FacePassRespiratorType.values().length) {
			this.respiratorType = FacePassRespiratorType.values()[respiratorType];
		} else {
			this.respiratorType = FacePassRespiratorType.INVALID;
		}

		// Bit 4 (value 16) gates glasses; ordinals 0 to 5 are accepted.
		if ((flag & (1 << 4)) != 0 && glassesType >= 0
				&& glassesType < FacePassGlassesType.values().length) {
			this.glassesType = FacePassGlassesType.values()[glassesType];
		} else {
			this.glassesType = FacePassGlassesType.INVALID;
		}

		// Bit 5 (value 32) gates skin colour; any flag bits above bit 5 are ignored.
		if ((flag & (1 << 5)) != 0 && skinColorType >= 0
				&& skinColorType < FacePassSkinColorType.values().length) {
			this.skinColorType = FacePassSkinColorType.values()[skinColorType];
		} else {
			this.skinColorType = FacePassSkinColorType.INVALID;
		}
	}
}

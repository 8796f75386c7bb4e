/*
 * Maps the SEQUENCE of an issuer name and a certificate serial number, used to identify a signer's
 * certificate.
 */
package pkcs7.asn1;

import com.android.apksig.internal.asn1.Asn1Class;
import com.android.apksig.internal.asn1.Asn1Field;
import com.android.apksig.internal.asn1.Asn1OpaqueObject;
import com.android.apksig.internal.asn1.Asn1Type;

import java.math.BigInteger;

/**
 * <pre>
 * IssuerAndSerialNumber ::= SEQUENCE {
 *  issuer Name,
 *  serialNumber CertificateSerialNumber }
 * </pre>
 */
@Asn1Class(type = Asn1Type.SEQUENCE)
public class IssuerAndSerialNumber {
	/**
	 * The issuer Name is carried as an opaque encoded object rather than parsed.
	 */
	@Asn1Field(index = 0, type = Asn1Type.ANY)
	public Asn1OpaqueObject issuer;

	/**
	 * BigInteger holds serial numbers of any length, including ones that exceed a long.
	 */
	@Asn1Field(index = 1, type = Asn1Type.INTEGER)
	public BigInteger serialNumber;

	public IssuerAndSerialNumber() {
	}

	public IssuerAndSerialNumber(Asn1OpaqueObject issuer, BigInteger serialNumber) {
		this.issuer = issuer;
		this.serialNumber = serialNumber;
	}
}

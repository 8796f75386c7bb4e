package pkcs7.asn1;

import ig0.b_2;
import ig0.f_2;
import ig0.g_2;
import ig0.j_2;

import java.math.BigInteger;

/**
 * <pre>
 * IssuerAndSerialNumber ::= SEQUENCE {
 *  issuer Name,
 *  serialNumber CertificateSerialNumber }
 * </pre>
 */
@b_2(type = j_2.SEQUENCE)
public class IssuerAndSerialNumber {
	/**
	 * The issuer Name is kept as an undecoded element and carried as-is.
	 */
	@f_2(index = 0, type = j_2.ANY)
	public g_2 issuer;

	/**
	 * BigInteger because serial numbers may exceed the range of long.
	 */
	@f_2(index = 1, type = j_2.INTEGER)
	public BigInteger serialNumber;

	public IssuerAndSerialNumber() {
	}

	public IssuerAndSerialNumber(g_2 issuer, BigInteger serialNumber) {
		this.issuer = issuer;
		this.serialNumber = serialNumber;
	}
}

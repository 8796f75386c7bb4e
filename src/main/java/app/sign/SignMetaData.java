/*
 * Plain holder for six signing fields with value-based equality. equals, hashCode and toString all
 * read the fields through their getters, covering algorithm, credentialScope, signedHeaders, date,
 * region and service in that order. A null field matches only another null.
 */
package app.sign;

public class SignMetaData {
    public String algorithm;
    public String credentialScope;
    public String signedHeaders;
    /**
     * Kept as a raw String; nothing here checks its format.
     */
    public String date;
    public String region;
    public String service;

    /**
     * equals calls the other object's canEqual, so a subclass that overrides this to require its
     * own type keeps equality symmetric with this class.
     */
    public boolean canEqual(Object other) {
        return other instanceof SignMetaData;
    }

    public String getAlgorithm() {
        return this.algorithm;
    }

    public String getCredentialScope() {
        return this.credentialScope;
    }

    public String getDate() {
        return this.date;
    }

    public String getRegion() {
        return this.region;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SignMetaData)) {
            return false;
        } else {
            SignMetaData other = (SignMetaData)o;
            // Rejects a subclass that narrows canEqual, even though the instanceof test above
            // passed.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$algorithm = this.getAlgorithm();
                Object other$algorithm = other.getAlgorithm();
                // Two nulls match, and a null never matches a non-null. Each later field uses the
                // same check and returns false at the first mismatch.
                if (this$algorithm == null) {
                    if (other$algorithm != null) {
                        return false;
                    }
                } else if (!this$algorithm.equals(other$algorithm)) {
                    return false;
                }

                Object this$credentialScope = this.getCredentialScope();
                Object other$credentialScope = other.getCredentialScope();
                if (this$credentialScope == null) {
                    if (other$credentialScope != null) {
                        return false;
                    }
                } else if (!this$credentialScope.equals(other$credentialScope)) {
                    return false;
                }

                Object this$signedHeaders = this.getSignedHeaders();
                Object other$signedHeaders = other.getSignedHeaders();
                if (this$signedHeaders == null) {
                    if (other$signedHeaders != null) {
                        return false;
                    }
                } else if (!this$signedHeaders.equals(other$signedHeaders)) {
                    return false;
                }

                Object this$date = this.getDate();
                Object other$date = other.getDate();
                if (this$date == null) {
                    if (other$date != null) {
                        return false;
                    }
                } else if (!this$date.equals(other$date)) {
                    return false;
                }

                Object this$region = this.getRegion();
                Object other$region = other.getRegion();
                if (this$region == null) {
                    if (other$region != null) {
                        return false;
                    }
                } else if (!this$region.equals(other$region)) {
                    return false;
                }

                Object this$service = this.getService();
                Object other$service = other.getService();
                if (this$service == null) {
                    if (other$service != null) {
                        return false;
                    }
                } else if (!this$service.equals(other$service)) {
                    return false;
                }

                return true;
            }
        }
    }

    public String getService() {
        return this.service;
    }

    public String getSignedHeaders() {
        return this.signedHeaders;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 for null,
     * with int wraparound. Equal objects hash alike because equals uses the same six fields. With
     * all six null the steps give 102, 6061, 357642, 21100921 and 1244954382, then 73452308581
     * wraps to 437864549.
     */
    public int hashCode() {
        int result = 1;
        Object $algorithm = this.getAlgorithm();
        result = result * 59 + ($algorithm == null ? 43 : $algorithm.hashCode());
        Object $credentialScope = this.getCredentialScope();
        result = result * 59 + ($credentialScope == null ? 43 : $credentialScope.hashCode());
        Object $signedHeaders = this.getSignedHeaders();
        result = result * 59 + ($signedHeaders == null ? 43 : $signedHeaders.hashCode());
        Object $date = this.getDate();
        result = result * 59 + ($date == null ? 43 : $date.hashCode());
        Object $region = this.getRegion();
        result = result * 59 + ($region == null ? 43 : $region.hashCode());
        Object $service = this.getService();
        result = result * 59 + ($service == null ? 43 : $service.hashCode());
        return result;
    }

    public void setCredentialScope(String credentialScope) {
        this.credentialScope = credentialScope;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSignedHeaders(String signedHeaders) {
        this.signedHeaders = signedHeaders;
    }

    /**
     * The prefix is MetaData rather than the class name, and null fields print as null.
     */
    public String toString() {
        return "MetaData(algorithm=" + this.getAlgorithm() + ", credentialScope=" + this.getCredentialScope() + ", signedHeaders=" + this.getSignedHeaders() + ", date=" + this.getDate() + ", region=" + this.getRegion() + ", service=" + this.getService() + ")";
    }
}
